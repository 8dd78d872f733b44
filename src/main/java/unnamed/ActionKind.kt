package unnamed

/** Camera menu actions, in the order DispatchLambda kind 17 maps them: photo, burst, then VIDEO (the system camera, rememberVideoCapture). */
enum class ActionKind { PHOTO, BURST, VIDEO }
