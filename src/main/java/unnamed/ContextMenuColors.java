/*
 * Value holder for the five colours of a context menu, stored as packed colour longs, with
 * equality, hashing and text output over all five.
 */
package unnamed;

import unnamed.Color;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long disabledIconColor;
    public final long disabledTextColor;
    public final long iconColor;
    public final long textColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors contextMenuColors = (ContextMenuColors) other;
        long j = contextMenuColors.backgroundColor;
        // Colours are compared with Color.equals_impl0 on their long form; one differing colour
        // makes the objects unequal.
        if (!Color.equals_impl0(this.backgroundColor, j) || !Color.equals_impl0(this.textColor, contextMenuColors.textColor) || !Color.equals_impl0(this.iconColor, contextMenuColors.iconColor) || !Color.equals_impl0(this.disabledTextColor, contextMenuColors.disabledTextColor) || !Color.equals_impl0(this.disabledIconColor, contextMenuColors.disabledIconColor)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the colours in the order background, text, icon, disabled text, each step through
        // hashCombineLong with 31, and adds the disabled icon hash last; it reads the same five
        // fields as equals, so equal objects hash alike.
        return Color.hashCode_impl(this.disabledIconColor) + ComposeNodeUpdater.hashCombineLong(this.disabledTextColor, ComposeNodeUpdater.hashCombineLong(this.iconColor, ComposeNodeUpdater.hashCombineLong(this.textColor, Color.hashCode_impl(this.backgroundColor) * 31, 31), 31), 31);
    }

    public final String toString() {
        // Each appendColorField call writes one colour followed by the next field label, so the
        // output reads ContextMenuColors(backgroundColor=…, textColor=…, …, disabledIconColor=…).
        StringBuilder sbCreateStringBuilder = new StringBuilder("ContextMenuColors(backgroundColor=");
        CollectionUtils2.appendColorField(this.backgroundColor, sbCreateStringBuilder, ", textColor=");
        CollectionUtils2.appendColorField(this.textColor, sbCreateStringBuilder, ", iconColor=");
        CollectionUtils2.appendColorField(this.iconColor, sbCreateStringBuilder, ", disabledTextColor=");
        CollectionUtils2.appendColorField(this.disabledTextColor, sbCreateStringBuilder, ", disabledIconColor=");
        // The last colour has no following label, so it is appended directly before the closing
        // parenthesis.
        sbCreateStringBuilder.append((Object) Color.toString_impl(this.disabledIconColor));
        sbCreateStringBuilder.append(')');
        return sbCreateStringBuilder.toString();
    }
}
