/*
 * Semantics block applied to a receiver: sets the captured description as the content description
 * and assigns the role returned by RoleSemantics.getImage_o7Vup1c, so both are set on every
 * invocation.
 */
package unnamed;

import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContentDescriptionSemantics extends Lambda<Object> implements Function1<Object, Object> {
    public final String $description;

    public ContentDescriptionSemantics(String str) {
        super(1);
        this.$description = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SemanticsPropertyReceiver; anything else fails the cast.
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
        SemanticsPropertiesKt.setContentDescription(semantics, this.$description);
        RoleSemantics.setRole_kuIjeqM(semantics, RoleSemantics.getImage_o7Vup1c());
        return Unit.INSTANCE;
    }
}
