package unnamed

/** Camera menu actions, in the order DispatchLambda kind 17 maps them: photo, burst, then VIDEO (= import, no video capture exists). */
enum class ActionKind { PHOTO, BURST, VIDEO }
