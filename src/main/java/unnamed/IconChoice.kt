package unnamed

import android.net.Uri

/**
 * The icon chosen for a mark: a built-in icon, another built-in drawn untinted, or an imported
 * image (its file Uri). The saved icon type is builtIn ?: customIcon, the icon path imageUri.
 */
data class IconChoice(
    @JvmField val builtIn: BuiltInIcon? = BuiltInIcon.PIN,
    @JvmField val customIcon: BuiltInIcon? = null,
    @JvmField val imageUri: Uri? = null,
) {
    /** The trimmed default-argument call of the decompiled code: (builtIn, customIcon, uri, mask). */
    constructor(builtIn: BuiltInIcon?, customIcon: BuiltInIcon?, imageUri: Uri?, mask: Int) :
        this(builtIn, if (mask and 2 != 0) null else customIcon, imageUri)

    val builtInIcon: BuiltInIcon? get() = builtIn
    /** The names the route classes read it by (MapLineScreen, SurveyMapRoute). */
    val first: BuiltInIcon? get() = builtIn
    val second: BuiltInIcon? get() = customIcon
    val third: Uri? get() = imageUri
    val primary: BuiltInIcon? get() = builtIn
    val secondary: BuiltInIcon? get() = customIcon
    val uri: Uri? get() = imageUri
}
