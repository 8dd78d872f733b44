/*
 * Semantics block that, when run on a SemanticsPropertyReceiver, sets the stored string as the
 * content description and sets the role to the value from RoleSemantics.getImage_o7Vup1c. The 1
 * passed to Lambda matches the single receiver argument.
 */
package unnamed;

import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImageDescriptionSemantics extends Lambda<Object> implements Function1<Object, Object> {
	public final String contentDescription;

	public ImageDescriptionSemantics(String str) {
		super(1);
		this.contentDescription = str;
	}

	@Override
	public final Object invoke(Object obj) {
		SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
		SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, this.contentDescription);
		RoleSemantics.setRole_kuIjeqM(semanticsPropertyReceiver, RoleSemantics.getImage_o7Vup1c());
		return Unit.INSTANCE;
	}
}
