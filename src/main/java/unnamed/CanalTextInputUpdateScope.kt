/*
 * Re-runs photoCaptureSettingsEditor with the settings, callback, modifier and changed flags saved
 * from its first call, for use as a recompose scope's restart block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restart of PhotoCaptureSettingsKt.photoCaptureSettingsEditor (kind 6) with the arguments it was called with.
class CanalTextInputUpdateScope(
    val settings: PageState,
    val onSettingsChange: Function1<Any?, Any?>,
    val modifier: Modifier,
    val changed: Int,
    val kind: Int
) : (Composer, Int) -> Unit {
    /**
     * The composer's own int is ignored. The saved flags get their lowest bit set, which Compose
     * reads as a forced run, before updateChangedFlags adjusts them for the restart.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        PhotoCaptureSettingsKt.photoCaptureSettingsEditor(settings, onSettingsChange, modifier, composer, updateChangedFlags(changed or 1))
}
