// androidx.compose.material3 OutlinedTextField (OutlinedTextFieldKt, 23 parameters) called from Java with an R8-trimmed
// list of 16: value, onValueChange, modifier, 2 dropped-or-default slots, the label (real index 6), the placeholder (real index 7), 4 more,
// singleLine (17), maxLines (18), minLines (19), 2 more; the $default mask keeps the real numbering
package unnamed

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object yk2 {
    @JvmStatic fun b(
        value: String, onValueChange: (Any?) -> Any?, modifier: Modifier?, p3: Boolean, p4: Any?, p5: Any?, placeholder: Any?,
        p8: Any?, p9: Any?, p10: Any?, p11: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, p20: Any?, p21: Any?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int
    ) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            val line = given(17) && singleLine
            OutlinedTextField(
                value, { onValueChange(it) }, if (given(2) && modifier != null) modifier else Modifier,
                label = if (given(6)) p5 as (@Composable () -> Unit)? else null,
                placeholder = if (given(7)) placeholder as (@Composable () -> Unit)? else null, singleLine = line,
                maxLines = if (given(18)) maxLines else if (line) 1 else Int.MAX_VALUE, minLines = if (given(19)) minLines else 1
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
