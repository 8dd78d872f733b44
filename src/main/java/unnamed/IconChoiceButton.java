/*
 * Compose content for an outlined button's row. It shows the view model's chosen icon tinted with
 * its colour, a spacer, the label "选择图标" weighted to take the remaining width, and a drop-down
 * arrow. The icon choice and colour are read from the view model each time the body runs, not
 * cached in this object.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;
import androidx.compose.ui.text.style.TextOverflow;
import unnamed.Dp;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

public final class IconChoiceButton implements ComposeFunction3 {
    public final MarkingViewModel viewModel;

    public IconChoiceButton(MarkingViewModel markingViewModel) {
        this.viewModel = markingViewModel;
    }

    @Override // unnamed.ComposeFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // obj3 is the Compose change bitmask for this call; the row scope's state lives in the
        // bits under mask 6.
        RowLayoutScope rowScope = (RowLayoutScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
        // When the scope's change state is not yet known, the composer is asked: 4 marks it
        // changed, 2 unchanged.
        if ((iIntValue & 6) == 0) {
            iIntValue |= composer.changed(rowScope) ? 4 : 2;
        }
        // The body is skipped only when the masked flags equal 18 and the composer is currently
        // skipping; otherwise it runs and emits the row.
        if ((iIntValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1741791804, iIntValue, -1, "com.caldatia.ls_map_android.ui.mark.BasicInfoTab.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MarkingFormComponents.kt:410)");
            }
            MarkingViewModel markingViewModel = this.viewModel;
            IconChoice iconChoice = markingViewModel.getIconStyle();
            Intrinsics.checkNotNullParameter(iconChoice, "iconChoice");
            IconResource iconResource = iconChoice.resource;
            IconVector iconVector = iconChoice.vector;
            // Painter for the chosen icon: vector first, then resource, else the default
            composer.startReplaceGroup(246629174);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(246629174, 0, -1, "com.caldatia.ls_map_android.ui.mark.getIconPainterFromChoice (MarkingFormComponents.kt:1955)");
            }
            Painter iconPainterFromChoice;
            // A vector wins over a resource. Each branch has its own replace group key, so
            // switching branches discards the other branch's remembered painter.
            if (iconVector != null) {
                composer.startReplaceGroup(587713187);
                iconPainterFromChoice = VectorPainterKt.rememberVectorPainter(IconVectors.toImageVector(iconVector), composer, 0);
                composer.endReplaceGroup();
            } else if (iconResource != null) {
                composer.startReplaceGroup(587716305);
                iconPainterFromChoice = MarkingIcons.painterFor(iconResource, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(587718147);
                iconPainterFromChoice = MarkingIcons.painterFor(null, composer, 6);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            IconChoice colorChoice = markingViewModel.getIconStyle();
            String colorHex = markingViewModel.getIconColorHex();
            Intrinsics.checkNotNullParameter(colorChoice, "iconChoice");
            Intrinsics.checkNotNullParameter(colorHex, "colorHex");
            // A custom icon gets Color.Unspecified as tint and keeps its own colours; otherwise
            // the stored hex string is parsed into the tint.
            long fromHex = colorChoice.customIcon != null ? Color.Companion.getUnspecified_0d7_KjU() : MarkingIcons.parseColorHex(colorHex);
            Modifier.Companion companion = Modifier.Companion;
            IconComposables.PainterIcon(iconPainterFromChoice, "选择图标", androidx.compose.foundation.layout.c.n(companion, Dp.constructor_impl(22)), fromHex, composer, 432);
            ComparatorUtils.Spacer(androidx.compose.foundation.layout.c.r(companion, Dp.constructor_impl(8)), composer, 6);
            // Weight 1 makes the text take the leftover width and end with an ellipsis when too
            // long, which keeps the arrow at the row's end.
            TextComposables.Text("选择图标", RowLayoutScope.weight(rowScope, companion, 1.0f), 0L, 0L, null, 0L, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, composer, 6, 3120, 120828);
            IconComposables.ImageVectorIcon(ArrowDropDownIcons.getArrowDropDown(), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
