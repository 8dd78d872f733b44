/*
 * Semantics block that, when run on a semantics receiver, sets a fixed text label and gives the
 * node the button role, so accessibility services read the element as a button with that label.
 */
package unnamed;

import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.AnnotatedString;
import java.util.Collections;
import kotlin.jvm.internal.Lambda;

public final class ButtonRoleSemantics extends Lambda<Object> implements Function1<Object, Object> {
    public final String $label;

    public ButtonRoleSemantics(String label) {
        super(1);
        this.$label = label;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        // The label is wrapped in an AnnotatedString with empty span and paragraph style lists, so
        // it carries no styling.
        SemanticsPropertiesKt.setText(semanticsPropertyReceiver, new AnnotatedString(this.$label, Collections.emptyList(), Collections.emptyList()));
        RoleSemantics.setRole_kuIjeqM(semanticsPropertyReceiver, RoleSemantics.getButton_o7Vup1c());
        return Unit.INSTANCE;
    }
}
