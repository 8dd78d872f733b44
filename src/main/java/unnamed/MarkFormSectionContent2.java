/*
 * Compose body of a marking form section whose fields depend on the mark's style type. Point marks
 * get an icon field. Line and polygon marks get a stroke-width slider, and polygons also get a
 * FillColorContent field and a transparency slider. Every type gets a colour field, and lines add
 * station-display and vertex-distance-label fields. Each conditional block sits in its own replace
 * group, and each slider's change callback is remembered per view-model instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import java.util.Arrays;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MarkFormSectionContent2 implements o41 {
    public final StyleConfig markType;
    public final MarkingViewModel viewModel;
    public final Function0<Object> iconSlot;
    public final Function0<Object> fillSlot;
    public final Function0<Object> colorSlot;

    public MarkFormSectionContent2(StyleConfig markType, MarkingViewModel viewModel, Function0<Object> iconSlot, Function0<Object> fillSlot,
            Function0<Object> colorSlot) {
        this.markType = markType;
        this.viewModel = viewModel;
        this.iconSlot = iconSlot;
        this.fillSlot = fillSlot;
        this.colorSlot = colorSlot;
    }

    @Override
    public final Object invoke(Object columnScope, Object composer, Object num) {
        z50 sectionScope = (z50) columnScope;
        Composer $composer = (Composer) composer;
        int $dirty = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(sectionScope, "$this$MarkFormSection");
        // The body is skipped only when the dirty mask has bit 16 set, bit 1 clear, and the
        // composer allows skipping. E.g. 16 can skip, while 17 or 0 always recompose.
        if (($dirty & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1653331456, $dirty, -1, "com.caldatia.ls_map_android.ui.mark.BasicInfoTab.<anonymous>.<anonymous> (MarkingFormComponents.kt:402)");
            }
            // Wrapping each conditional block in a replace group keeps later slots in place
            // whether or not the block emits, so a change of markType does not shift remembered
            // values below it.
            $composer.startReplaceGroup(-1257933362);
            StyleConfig styleConfig = StyleConfig.POINT;
            StyleConfig styleConfig2 = this.markType;
            final MarkingViewModel markingViewModel = this.viewModel;
            if (styleConfig2 == styleConfig) {
                DateFormats.FormField("图标", false, ComposableLambdaKt.rememberComposableLambda(-602004406, true, new MarkingFormFieldContent(this.iconSlot, markingViewModel), $composer, 54), $composer, 390);
            }
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(-1257893899);
            StyleConfig styleConfig3 = StyleConfig.LINE;
            if (styleConfig2 == styleConfig3 || styleConfig2 == StyleConfig.POLYGON) {
                // The width is shown with one decimal in the default locale, e.g. 2.5 gives "2.5
                // dp", or "2,5 dp" where the locale uses a comma.
                String text = String.format(Locale.getDefault(), "%.1f dp", Arrays.copyOf(new Object[]{Float.valueOf(markingViewModel.getStrokeWidthDp())}, 1));
                float strokeWidthDp = markingViewModel.getStrokeWidthDp();
                $composer.startReplaceGroup(-1257881640);
                // The callback is rebuilt only when the view-model instance changes or nothing has
                // been stored yet, so recompositions pass the same Function1 to the slider.
                boolean changed = $composer.changedInstance(markingViewModel);
                Object remembered = $composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new MarkingCallback(markingViewModel, 2);
                    $composer.updateRememberedValue(remembered);
                }
                Function1<Object, Object> function1 = (Function1<Object, Object>) remembered;
                $composer.endReplaceGroup();
                DateFormats.SliderField("线宽", text, strokeWidthDp, function1, new s40(1.0f, 12.0f), r52.Q(22.0f) - 1, $composer, 6);
            }
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(-1257872013);
            if (styleConfig2 == StyleConfig.POLYGON) {
                DateFormats.FormField("填充色", false, ComposableLambdaKt.rememberComposableLambda(431594322, true, new FillColorContent(this.fillSlot, markingViewModel), $composer, 54), $composer, 390);
                // The label and the slider value both read the view model's transparency. The
                // label appends a percent sign.
                String text2 = markingViewModel.getPolygonFillTransparency() + "%";
                float polygonFillTransparency = markingViewModel.getPolygonFillTransparency();
                $composer.startReplaceGroup(-1257824938);
                boolean changed2 = $composer.changedInstance(markingViewModel);
                Object remembered2 = $composer.rememberedValue();
                if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                    remembered2 = new MarkingCallback(markingViewModel, 3);
                    $composer.updateRememberedValue(remembered2);
                }
                Function1<Object, Object> function12 = (Function1<Object, Object>) remembered2;
                $composer.endReplaceGroup();
                DateFormats.SliderField("填充透明度", text2, polygonFillTransparency, function12, new s40(0.0f, 100.0f), 19, $composer, 196614);
            }
            $composer.endReplaceGroup();
            // The colour field sits outside every conditional group because all mark types show
            // it.
            DateFormats.FormField("颜色", false, ComposableLambdaKt.rememberComposableLambda(-1792804219, true, new ColorContent(this.colorSlot, markingViewModel), $composer, 54), $composer, 390);
            // Only LINE marks reach these two fields, which are built from StationDisplayContent
            // and VertexDistanceLabelContent.
            if (styleConfig2 == styleConfig3) {
                DateFormats.FormField("桩号显示", false, ComposableLambdaKt.rememberComposableLambda(-1311463119, true, new StationDisplayContent(markingViewModel), $composer, 54), $composer, 390);
                DateFormats.FormField("顶点距离标签", false, ComposableLambdaKt.rememberComposableLambda(1534925338, true, new VertexDistanceLabelContent(markingViewModel), $composer, 54), $composer, 390);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is returned on both paths, skipped or composed.
        return Unit.INSTANCE;
    }
}
