/*
 * Describes one selection handle as a value: which handle, a packed Offset position, an anchor
 * code and visibility. Equality and hashing cover all four fields.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;

public final class SelectionHandleInfo {
    /**
     * Anchor is stored as an int code rather than an enum; toString maps its values to names.
     */
    public final int anchor;
    public final HandleType handle;
    /**
     * Offset packed into a long, compared, hashed and printed through Offset's inline helpers.
     */
    public final long position;
    public final boolean visible;

    public SelectionHandleInfo(HandleType handle, long position, int anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionHandleInfo)) {
            return false;
        }
        SelectionHandleInfo selectionHandleInfo = (SelectionHandleInfo) obj;
        return this.handle == selectionHandleInfo.handle && Offset.equals_impl0(this.position, selectionHandleInfo.position) && this.anchor == selectionHandleInfo.anchor && this.visible == selectionHandleInfo.visible;
    }

    @Override
    public int hashCode() {
        // handle must be non-null, or hashing throws.
        return (((((this.handle.hashCode() * 31) + Offset.hashCode_impl(this.position)) * 31) + UnboxedEnums.hash(this.anchor)) * 31) + Boolean.hashCode(this.visible);
    }

    @Override
    public String toString() {
        String str;
        StringBuilder builder = new StringBuilder("SelectionHandleInfo(handle=");
        builder.append(this.handle);
        builder.append(", position=");
        builder.append((Object) Offset.toString_impl(this.position));
        builder.append(", anchor=");
        // Anchor codes 1, 2 and 3 print as Left, Middle and Right; any other value, such as 0,
        // prints as null.
        int i = this.anchor;
        if (i == 1) {
            str = "Left";
        } else if (i == 2) {
            str = "Middle";
        } else {
            str = i == 3 ? "Right" : "null";
        }
        builder.append(str);
        builder.append(", visible=");
        builder.append(this.visible);
        builder.append(')');
        return builder.toString();
    }
}
