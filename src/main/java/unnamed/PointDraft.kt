package unnamed

// A point about to be recorded: where, which stored feature (if any), which template, and whether the
// form opens the camera first. [route] is the point_setting destination it opens.
data class PointDraft(
    val lat: Double,
    val lon: Double,
    val featureId: Long? = null,
    val templateId: String? = null,
    val openCamera: Boolean = false,
) {
    val route: String
        get() = "point_setting?lat=$lat&lon=$lon" + (featureId?.let { "&featureId=$it" } ?: "") +
            (templateId?.let { "&templateId=" + android.net.Uri.encode(it) } ?: "") + (if (openCamera) "&openCamera=1" else "")
}
