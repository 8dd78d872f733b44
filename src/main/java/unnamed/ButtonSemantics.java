/*
 * Compose semantics block that, when invoked on a SemanticsPropertyReceiver, sets the node's text
 * to the stored string and its role to Button, so accessibility services announce it as a labelled
 * button.
 */
package unnamed;

import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ButtonSemantics extends ml1 implements Function1<Object, Object> {
    public final String text;

    public ButtonSemantics(String text) {
        super(1);
        this.text = text;
    }

    @Override
    public Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsNode = (SemanticsPropertyReceiver) obj;
        // The 6 marks the second and third constructor arguments as defaulted. Only the text is
        // supplied, and the other two arguments take their default values.
        SemanticsPropertiesKt.setText(semanticsNode, new AnnotatedString(this.text, null, null, 6, null));
        SemanticsPropertiesKt.setRole_kuIjeqM(semanticsNode, Role.Companion.getButton_o7Vup1c());
        // Returns Unit.INSTANCE as the result of the Kotlin function type.
        return Unit.INSTANCE;
    }
}
