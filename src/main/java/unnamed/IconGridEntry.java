/*
 * Immutable value type for one icon grid cell: key, label, built-in id token, packed color tint,
 * selection flag and click action. It provides field-by-field equality, a matching hash and a
 * readable toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import unnamed.Color;

public final class IconGridEntry {
    public final String key;
    public final String label;
    public final BuiltInId token;
    public final long tint;
    public final boolean selected;
    public final NodeFactory onClick;

    public IconGridEntry(String str, String str2, BuiltInId builtInId, long j, boolean z, NodeFactory clickAction) {
        // Only key is null-checked here. Because equals calls methods on label, token and onClick,
        // those fields must be non-null too.
        Intrinsics.checkNotNullParameter(str, "key");
        this.key = str;
        this.label = str2;
        this.token = builtInId;
        this.tint = j;
        this.selected = z;
        this.onClick = clickAction;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconGridEntry)) {
            return false;
        }
        IconGridEntry iconGridEntry = (IconGridEntry) obj;
        // The tint is compared as a packed color value through Color.equals_impl0.
        return Intrinsics.areEqual(this.key, iconGridEntry.key) && this.label.equals(iconGridEntry.label) && this.token.equals(iconGridEntry.token) && Color.equals_impl0(this.tint, iconGridEntry.tint) && this.selected == iconGridEntry.selected && this.onClick.equals(iconGridEntry.onClick);
    }

    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31 (key, label, token id, tint,
        // then selected) and adds onClick's hash last.
        return this.onClick.hashCode() + CoreUtils.hashCombineBoolean(ComposeNodeUpdater.hashCombineLong(this.tint, (this.token.id.hashCode() + CoreUtils.hashCombineString(this.key.hashCode() * 31, 31, this.label)) * 31, 31), 31, this.selected);
    }

    public final String toString() {
        // The tint is printed through Color.toString_impl, so the output shows a color rather than
        // a raw long.
        String colorToString = Color.toString_impl(this.tint);
        StringBuilder sb = new StringBuilder("IconGridEntry(key=");
        sb.append(this.key);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", tint=");
        sb.append(colorToString);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(", onClick=");
        sb.append(this.onClick);
        sb.append(")");
        return sb.toString();
    }
}
