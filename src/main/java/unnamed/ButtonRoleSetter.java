/*
 * A one-argument Kotlin lambda, shared through a single static instance, that sets the button role
 * on a semantics receiver and returns Unit.
 */
package unnamed;

import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ButtonRoleSetter extends Lambda implements Function1 {
    public static final ButtonRoleSetter instance = new ButtonRoleSetter(1);

    public ButtonRoleSetter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a SemanticsPropertyReceiver makes this cast throw
        // ClassCastException.
        SemanticsPropertyReceiver $this$setRole = (SemanticsPropertyReceiver) obj;
        RoleSemantics.setRole_kuIjeqM($this$setRole, RoleSemantics.getButton_o7Vup1c());
        return Unit.INSTANCE;
    }
}
