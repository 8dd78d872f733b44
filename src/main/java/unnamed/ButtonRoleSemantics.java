package unnamed;

import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;

public final class ButtonRoleSemantics extends LambdaBase implements Function1 {
    public final String $label;

    public ButtonRoleSemantics(String label) {
        super(1);
        this.$label = label;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        SemanticsPropertiesKt.setText(semanticsPropertyReceiver, new AnnotatedString(this.$label, null, null, 6, null));
        SemanticsPropertiesKt.setRole_kuIjeqM(semanticsPropertyReceiver, Role.Companion.getButton_o7Vup1c());
        return Unit.INSTANCE;
    }
}
