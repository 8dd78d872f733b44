package unnamed

// Tap-to-focus on the hidden Camera2 preview, run on the controller's background handler: the tap (x, y) in a
// width x height view becomes a 0..1 point for AuxCamera2Controller.focusAt; whether the request went out is
// reported to onResult on the callback executor (false for a view without size).
class PreviewTapRunnable(
    private val x: Float, private val y: Float, private val width: Int, private val height: Int,
    private val controller: AuxCamera2Controller, private val onResult: StateSetter
) : Runnable {
    override fun run() {
        val sent = width > 0 && height > 0
        if (sent) controller.focusAt(x / width, y / height)
        controller.callbackExecutor.execute { onResult.invoke(sent) }
    }
}
