// Compose compiler singletons of ApkInstallDialog.kt: the dialog's title and text (bodies in ComposableLambdaSingleton)
package unnamed

object ApkInstallContent {
    @JvmField val title = ComposableLambdaSingleton.`lambda-1`
    @JvmField val text = ComposableLambdaSingleton.`lambda-2`
}
