/*
 * Compose semantics block that sets a node's content description from one flag: "编辑" (edit) when
 * isEditable is true, otherwise "只读" (read-only), so accessibility services announce the current
 * mode.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditModeDescriptionSemantics implements Function1 {
  public final boolean isEditable;

  public EditModeDescriptionSemantics(boolean isEditable) {
    this.isEditable = isEditable;
  }

  @Override
  public final Object invoke(Object obj) {
    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;

    Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
    SemanticsPropertiesKt.setContentDescription(receiver, isEditable ? "编辑" : "只读");
    return Unit.INSTANCE;
  }
}
