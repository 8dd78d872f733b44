/*
 * A stateless one-argument lambda that marks a semantics receiver with the Button role, shared
 * through a single static instance.
 */
package unnamed;

import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ButtonRoleSetter2 extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * One shared instance is enough because invoke reads no fields and keeps no state.
     */
    public static final ButtonRoleSetter2 BUTTON_ROLE_SETTER = new ButtonRoleSetter2(1);

    @Override
    public final Object invoke(Object obj) {
        // A non-SemanticsPropertyReceiver argument fails here with ClassCastException.
        RoleSemantics.setRole_kuIjeqM((SemanticsPropertyReceiver) obj, RoleSemantics.getButton_o7Vup1c());
        return Unit.INSTANCE;
    }

    public ButtonRoleSetter2(int arity) {
        super(arity);
    }
}
