package unnamed

// Each variant runs the callback, then navigates to the route built for the capture mode.
suspend fun branchOne(submit: SubmitAction, repository: bd2, captureMode: CaptureMode) {
    // The callback runs before the route is built or navigated to. The three variants differ only
    // in the ArgumentType value passed: 22, 24 or 26.
    submit.callback(false, false)
    val s = InteropHelpers.cameraModeRoute(captureMode)
    repository.k(s, ArgumentType(22))
}

suspend fun branchTwo(submit: SubmitAction, repository: bd2, captureMode: CaptureMode) {
    submit.callback(false, false)
    val s = InteropHelpers.cameraModeRoute(captureMode)
    repository.k(s, ArgumentType(24))
}

suspend fun branchThree(submit: SubmitAction, repository: bd2, captureMode: CaptureMode) {
    submit.callback(false, false)
    val s = InteropHelpers.cameraModeRoute(captureMode)
    repository.k(s, ArgumentType(26))
}
