package unnamed

// The photo capture settings editor's callbacks (PhotoCaptureSettingsKt): each variant hands onSettingsChange a
// copy of the settings with one field set to the new value.
class SettingChangeLambda(
    val onSettingsChange: (PageState) -> Unit,
    val settings: PageState,
    val variant: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        onSettingsChange(
            when (variant) {
                0 -> settings.copy(shutterSoundEnabled = p1 as Boolean)
                4 -> settings.copy(watermarkEnabled = p1 as Boolean)
                5 -> settings.copy(showLatLon = p1 as Boolean)
                6 -> settings.copy(showAzimuth = p1 as Boolean)
                7 -> settings.copy(showTime = p1 as Boolean)
                8 -> settings.copy(showWeather = p1 as Boolean)
                9 -> settings.copy(weatherText = p1 as String)
                10 -> settings.copy(showLocation = p1 as Boolean)
                1 -> settings.copy(locationText = p1 as String)
                2 -> settings.copy(showRemark = p1 as Boolean)
                else -> settings.copy(remarkText = p1 as String)
            }
        )
    }
}
