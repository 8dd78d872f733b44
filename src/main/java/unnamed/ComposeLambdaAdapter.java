/*
 * Packs the arguments of one of four composable calls into one two-argument callback and replays
 * that call when invoked with a Composer and an Integer. The variant field is fixed at
 * construction and picks the target. The two Object fields hold differently typed arguments for
 * each variant, so each branch casts them back. Every branch passes the stored flags through
 * updateChangedFlags with bit 0 set and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposeLambdaAdapter implements ComposableFunction2 {
    public final int variant;
    public final int changed;
    public final Object secondary;
    public final boolean flag;
    public final Object primary;

    /**
     * Used for variants 0, 1 and 2, and function must match the cast in the chosen branch: a
     * NodeFactory, a ComposeFunction3 or a ValueCallback. Any other variant number falls to the
     * default branch, which expects the second constructor's field layout.
     */
    public ComposeLambdaAdapter(String str, boolean z, BaseFunction function, int i, int i2) {
        this.variant = i2;
        this.primary = str;
        this.flag = z;
        this.secondary = function;
        this.changed = i;
    }

    /**
     * Always gives variant 3, so the default branch runs, with the callback in primary and the
     * modifier in secondary.
     */
    public ComposeLambdaAdapter(boolean z, ValueCallback callback, Modifier modifier, int i) {
        this.variant = 3;
        this.flag = z;
        this.primary = callback;
        this.secondary = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        switch (this.variant) {
            case 0:
                String str = (String) this.primary;
                NodeFactory nodeFactory = (NodeFactory) this.secondary;
                ((Integer) obj).intValue();
                // ORing in 1 sets bit 0 before normalization, so captured flags of 4 become 5.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | this.changed);
                Composer composer2 = (Composer) composer;
                ImportTargetFolderUi.folderTargetRow(str, this.flag, nodeFactory, composer2, changedFlags);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) this.primary;
                ComposeFunction3 composeFunction3 = (ComposeFunction3) this.secondary;
                ((Integer) obj).getClass();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1 | this.changed);
                Composer composer3 = (Composer) composer;
                MarkingFormComponents.formFieldRow(str2, this.flag, composeFunction3, composer3, changedFlags2);
                return Unit.INSTANCE;
            case 2:
                String str3 = (String) this.primary;
                ValueCallback callback = (ValueCallback) this.secondary;
                ((Integer) obj).intValue();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Composer composer4 = (Composer) composer;
                PhotoCaptureSettingsKt.photoCaptureRow(str3, this.flag, callback, composer4, changedFlags3);
                return Unit.INSTANCE;
            default:
                ValueCallback callback2 = (ValueCallback) this.primary;
                Modifier modifier = (Modifier) this.secondary;
                ((Integer) obj).getClass();
                int changedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Composer composer5 = (Composer) composer;
                TemplateScreens.CommonTemplateStarToggle(this.flag, callback2, modifier, composer5, changedFlags4);
                return Unit.INSTANCE;
        }
    }
}
