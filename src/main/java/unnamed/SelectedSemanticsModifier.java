/*
 * Extends SelectableModifierBase by adding a selected flag to the node's semantics. Everything
 * else passes straight to the base constructor, and this class only overrides the semantics step.
 */
package unnamed;

import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class SelectedSemanticsModifier extends SelectableModifierBase {

    /**
     * This field is mutable and is read each time semantics are applied, so a later assignment
     * shows up in the next semantics pass.
     */
    public boolean selected;

    @Override
    public final void applySemantics(SemanticsPropertyReceiver semanticsPropertyReceiver) {
        // The current selected state is copied into the receiver, which reports the node as
        // selected or not.
        SemanticsPropertiesKt.setSelected(semanticsPropertyReceiver, this.selected);
    }

    public SelectedSemanticsModifier(InteractionSourceHandle interactionSource, IndicationProvider indicationProvider, boolean enabled, String label, Role role, NodeFactory nodeFactory) {
        super(interactionSource, indicationProvider, enabled, label, role, nodeFactory);
    }
}
