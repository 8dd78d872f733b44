/*
 * Restart body that re-invokes one of two switch composables with the captured flag, callback and
 * change flags: variant 0 calls featureEditableSwitch, and any other variant calls SwitchSetting.
 * The second invoke argument is not used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ScopedRecomposeAction implements ComposableFunction2 {
    public final int variant;
    public final boolean show;
    public final ValueCallback onChange;
    /**
     * Change flags captured from the first call; ORing them with 1 before updateChangedFlags
     * forces the rerun to recompose.
     */
    public final int changedFlags;

    public ScopedRecomposeAction(boolean z, ValueCallback function1, int i, int i2) {
        this.variant = i2;
        this.show = z;
        this.onChange = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                MapBottomChromeKt.featureEditableSwitch(this.show, (kotlin.jvm.functions.Function1) this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                SettingsComposables.SwitchSetting(this.show, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
