/*
 * Calls Material 3 Text for callers that pass colours and text units as raw Long values and
 * overflow as an Int. Callers also pass a bit mask marking the arguments left at their defaults.
 * Parameters absent from this signature are passed as null, the three entry names forward to one
 * body, and ProvideTextStyle passes straight through.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// androidx.compose.material3.Text (R8-trimmed: no fontStyle, fontFamily, textDecoration, onTextLayout; the
// $default mask keeps the real numbering) and ProvideTextStyle; a Color or TextUnit is its Long
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.material3.LocalTextStyle

object TextComposables {
    @JvmStatic @JvmName("Text") fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) {
        // A clear bit means the caller supplied that argument. Example: default 6 sets bits 1 and
        // 2, so modifier and color fall back to Modifier and Color.Unspecified, while fontSize is
        // taken as given.
        fun given(bit: Int) = default and (1 shl bit) == 0
        // Unsupplied arguments fall back to Clip overflow, soft wrap on, unlimited lines, at least
        // one line and the ambient LocalTextStyle. A null modifier or style also falls back even
        // when supplied.
        val content: @Composable () -> Unit = {
            androidx.compose.material3.Text(
                text, if (given(1) && modifier != null) modifier else Modifier,
                if (given(2)) Color(color.toULong()) else Color.Unspecified,
                if (given(3)) TextUnit(fontSize) else TextUnit.Unspecified, null, if (given(5)) fontWeight else null, null,
                if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified, null, if (given(9)) textAlign else null,
                if (given(10)) TextUnit(lineHeight) else TextUnit.Unspecified,
                if (given(11)) TextOverflow(overflow) else TextOverflow.Clip, if (given(12)) softWrap else true,
                if (given(13)) maxLines else Int.MAX_VALUE, if (given(14)) minLines else 1, null,
                if (given(16) && style != null) style else LocalTextStyle.current
            )
        }
        // changed and changed1 are not forwarded: the body runs in the given composer with 0.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * The same call under another JVM name, with every argument forwarded unchanged.
     */
    @JvmStatic @JvmName("text") fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) = Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)

    @JvmStatic @JvmName("b") fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) = Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)

    @JvmStatic @Composable fun ProvideTextStyle(value: TextStyle, content: @Composable () -> Unit) =
        androidx.compose.material3.ProvideTextStyle(value, content)
}
