// androidx.compose.material3 TextButton (ButtonKt) called from Java with R8-trimmed parameter lists; the
// $default mask keeps the real numbering (content is parameter 9)
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Java entry points over the Material3 buttons. Each text-button name forwards to invoke, and
 * SecondaryButton forwards to outlinedButton. Every builder fills in the skipped arguments itself
 * before it composes.
 */
object ComposableTextButton {
    @JvmStatic fun textButton(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, content: Any, composer: Composer, changed: Int, default: Int
    ) = invoke(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, default)

    /** OutlinedButton (border given; content is parameter 9, as in Button). */
    @JvmStatic fun outlinedButton(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int
    ) {
        // A clear bit in default means the caller gave that argument, and a set bit means it was
        // skipped. Example: default 0b1010 (10) sets bits 1 and 3, so modifier and shape fall
        // back, while enabled (bit 2 clear) is used as passed.
        fun given(bit: Int) = default and (1 shl bit) == 0
        // content arrives untyped and is turned into the RowScope slot lambda that OutlinedButton
        // takes.
        val label = composableCast<@Composable RowScope.() -> Unit>(content)
        // Modifier, shape and colors also fall back when they are given as null. Elevation and
        // border are passed on as given, null included. When skipped, they become no elevation and
        // the enabled outlined border.
        val body: @Composable () -> Unit = {
            OutlinedButton(
                { onClick() }, if (given(1) && modifier != null) modifier else Modifier, if (given(2)) enabled else true,
                if (given(3) && shape != null) shape else ButtonDefaults.outlinedShape,
                if (given(4) && colors != null) colors else ButtonDefaults.outlinedButtonColors(),
                if (given(5)) elevation else null, if (given(6)) border else ButtonDefaults.outlinedButtonBorder(true), content = label
            )
        }
        // The composable lambda runs directly with the caller's composer and a changed value of 0,
        // so the button composes inside the caller's composition and the incoming changed flags
        // are not passed on.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** Button (border given; content is parameter 9). */
    @JvmStatic @JvmName("Button") fun filledButton(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int
    ) {
        // Same bit rule as outlinedButton, but a skipped elevation becomes the filled default
        // elevation and a skipped border becomes null.
        fun given(bit: Int) = default and (1 shl bit) == 0
        val label = composableCast<@Composable RowScope.() -> Unit>(content)
        val body: @Composable () -> Unit = {
            androidx.compose.material3.Button(
                { onClick() }, if (given(1) && modifier != null) modifier else Modifier, if (given(2)) enabled else true,
                if (given(3) && shape != null) shape else ButtonDefaults.shape,
                if (given(4) && colors != null) colors else ButtonDefaults.buttonColors(),
                if (given(5)) elevation else ButtonDefaults.buttonElevation(), if (given(6)) border else null, content = label
            )
        }
        // Runs the Button body in the caller's composer with changed 0, the same way
        // outlinedButton does.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** OutlinedButton with its contentPadding slot kept (left at the default). */
    @JvmStatic fun SecondaryButton(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: Any?, content: Any, composer: Composer, changed: Int, default: Int
    ) = outlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, content, composer, changed, default)

    /**
     * Java sees this one as TextButton. Like textButton, c and render, it only forwards every
     * argument unchanged to invoke.
     */
    @JvmStatic @JvmName("TextButton") fun textButtonJ(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, content: Any, composer: Composer, changed: Int, default: Int
    ) = invoke(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, default)

    @JvmStatic fun c(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, content: Any, composer: Composer, changed: Int, default: Int
    ) = invoke(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, default)

    @JvmStatic fun render(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, content: Any, composer: Composer, changed: Int, default: Int
    ) = invoke(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, default)

    /**
     * Shared body of all the text-button names. Only bits 1 to 5 of default are read here, and
     * content is used whatever bit 9 holds.
     */
    @JvmStatic fun invoke(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, content: Any, composer: Composer, changed: Int, default: Int
    ) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        val label = composableCast<@Composable RowScope.() -> Unit>(content)
        // A skipped or null modifier, shape or colors falls back to Modifier, the text shape or
        // the text-button colors. A skipped enabled is true, and a skipped elevation is null.
        val body: @Composable () -> Unit = {
            TextButton(
                { onClick() }, if (given(1) && modifier != null) modifier else Modifier, if (given(2)) enabled else true,
                if (given(3) && shape != null) shape else ButtonDefaults.textShape,
                if (given(4) && colors != null) colors else ButtonDefaults.textButtonColors(),
                if (given(5)) elevation else null, content = label
            )
        }
        // The lambda runs in the caller's composer with changed 0, as in the other builders.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
