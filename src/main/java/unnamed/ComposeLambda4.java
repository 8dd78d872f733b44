/*
 * One two-argument composable lambda class whose classId picks the target. With 0 it calls
 * ActionMenu.actionMenu with a modifier, factory and flag, and with any other id it calls
 * TextFieldLayout.layout with a flag, text direction and selection manager. The captured arguments
 * sit in untyped fields and are cast back in invoke, so the pairing set by each constructor must
 * stay the same.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;
import kotlin.jvm.internal.Lambda;

public final class ComposeLambda4 extends Lambda<Object> implements ComposableFunction2 {
    // Selects which composable this lambda calls
    public final int classId;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int changed;

    /**
     * Sets classId 0; first must be a Modifier and second a NodeFactory.
     */
    public ComposeLambda4(Modifier modifier, NodeFactory factory, boolean value, int updateChanged) {
        super(2);
        this.classId = 0;
        this.first = modifier;
        this.second = factory;
        this.flag = value;
        this.changed = updateChanged;
    }

    /**
     * Sets classId 1; first must be a ResolvedTextDirection and second a FieldSelectionManager.
     */
    public ComposeLambda4(boolean value, androidx.compose.ui.text.style.ResolvedTextDirection resolvedTextDirection, FieldSelectionManager selectionManager, int updateChanged) {
        super(2);
        this.classId = 1;
        this.flag = value;
        this.first = resolvedTextDirection;
        this.second = selectionManager;
        this.changed = updateChanged;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.classId) {
            case 0:
                // Setting the low bit of the saved flags before updateChangedFlags follows the
                // usual Compose pattern for restarting a composable.
                ActionMenu.actionMenu((Modifier) this.first, (NodeFactory) this.second, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Every classId other than 0 lands here.
            default:
                TextFieldLayout.layout(
                    this.flag,
                    (ResolvedTextDirection) this.first,
                    (FieldSelectionManager) this.second,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
