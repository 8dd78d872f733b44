/*
 * Represents one step of a CSS-like selector. It holds a tag name, a kind number that picks the
 * combinator prefix, and attribute and pseudo conditions kept in lists that are created on first
 * use. addAttribute appends conditions, and toString turns the whole step back into selector text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class CssSelector {
    public String tagName;
    public int kind = 0;
    /**
     * Both lists stay null until something is added, so every reader must check for null, as
     * toString does.
     */
    public ArrayList<AttributeSelector> attributes = null;
    public ArrayList<NodeMatcher> pseudos = null;

    public CssSelector(int i, String str) {
        // A kind of 0 is stored as 1. toString prefixes "> " for 2, "+ " for 3, and nothing for 1
        // or any other value.
        this.kind = i == 0 ? 1 : i;
        this.tagName = str;
    }

    public final void addAttribute(String str, int i, String str2) {
        if (this.attributes == null) {
            this.attributes = new ArrayList<>();
        }
        this.attributes.add(new AttributeSelector(str, i, str2));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int i = this.kind;
        if (i == 2) {
            sb.append("> ");
        } else if (i == 3) {
            sb.append("+ ");
        }
        // A null tag prints as "*".
        sb.append(this.tagName == null ? "*" : this.tagName);
        ArrayList<AttributeSelector> arrayList = this.attributes;
        if (arrayList != null) {
            for (AttributeSelector attributeSelector : arrayList) {
                sb.append('[');
                String name = attributeSelector.name;
                String value = attributeSelector.value;
                sb.append(name);
                // MiscUtils.decrement picks the operator from the stored operation: 1 gives =, 2
                // gives ~=, 3 gives |=, and any other result prints [name] with no value. For
                // example, kind 2, tag "a", name href, result 1 and value x give "> a[href=x]".
                int decrement = MiscUtils.decrement(attributeSelector.operation);
                if (decrement == 1) {
                    sb.append('=');
                    sb.append(value);
                } else if (decrement != 2) {
                    if (decrement == 3) {
                        sb.append("|=");
                        sb.append(value);
                    }
                } else {
                    sb.append("~=");
                    sb.append(value);
                }
                sb.append(']');
            }
        }
        ArrayList<NodeMatcher> arrayList2 = this.pseudos;
        if (arrayList2 != null) {
            Iterator<NodeMatcher> it = arrayList2.iterator();
            while (it.hasNext()) {
                // Each pseudo matcher is printed through its own toString after a colon.
                sb.append(':');
                sb.append(it.next());
            }
        }
        return sb.toString();
    }
}
