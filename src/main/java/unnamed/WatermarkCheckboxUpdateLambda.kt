/*
 * Lets the Compose runtime restart watermarkCheckboxWithOptionalField by calling it again with the
 * label, checkbox state, text, hint and both callbacks captured here, on whatever Composer it
 * passes in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restart of PhotoCaptureSettingsKt.watermarkCheckboxWithOptionalField with the arguments it was called with.
class WatermarkCheckboxUpdateLambda(
    val label: String,
    val checked: Boolean,
    val onCheckedChange: Function1<Any?, Any?>,
    val value: String,
    val onValueChange: Function1<Any?, Any?>,
    val hint: String,
    val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming int is ignored; the stored flags get their lowest bit set before
     * updateChangedFlags adjusts them.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        PhotoCaptureSettingsKt.watermarkCheckboxWithOptionalField(label, checked, onCheckedChange, value, onValueChange, hint, composer, updateChangedFlags(changed or 1))
}
