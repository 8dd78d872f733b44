/*
 * Matches elements by CSS nth-child or nth-last-child rules, optionally counting only siblings of
 * one element type. An element matches when its 1-based position equals step*n+offset for some n
 * >= 0.
 */
package unnamed;

public final class NthChildSelector implements NodeMatcher {
    public final boolean fromStart;
    public final boolean ofType;
    public final int offset;
    public final int step;
    public final String elementType;

    public NthChildSelector(String elementType, int step, int offset, boolean fromStart, boolean ofType) {
        this.step = step;
        this.offset = offset;
        this.fromStart = fromStart;
        this.ofType = ofType;
        this.elementType = elementType;
    }

    @Override
    public final String toString() {
        String prefix = this.fromStart ? "" : "last-";
        return this.ofType ? String.format("nth-%schild(%dn%+d of type <%s>)", prefix, this.step, this.offset, this.elementType) : String.format("nth-%schild(%dn%+d)", prefix, this.step, this.offset);
    }

    @Override
    public final boolean matches(FormFieldBase element) {
        int count;
        // ofType with no type given counts siblings that have the element's own name.
        String type = this.ofType && this.elementType == null ? element.getName() : this.elementType;
        int index = 0;
        TreeNode2 parent = element.parent;
        if(parent != null) {
            int matched = 0;
            int elementIndex = 0;
            // elementIndex ends as the number of counted siblings before the element, and count as
            // the total number counted.
            for(Object child: parent.getChildren()) {
                FormFieldBase sibling = (FormFieldBase)child;
                if(sibling == element) {
                    elementIndex = matched;
                }
                if(type == null || sibling.getName().equals(type)) {
                    ++matched;
                }
            }
            count = matched;
            index = elementIndex;
        }
        else {
            // An element without a parent counts as the only child.
            count = 1;
        }
        // 1-based position, counted from the start or from the end
        int position = this.fromStart ? index + 1 : count - index;
        if(this.step == 0) {
            return position == this.offset;
        }
        int difference = position - this.offset;
        // Example: -n+3 (step -1, offset 3) at position 2 gives difference -1, which is divisible
        // and has the same sign as step, so it matches; position 4 gives 1 and fails.
        return difference % this.step == 0 && (Integer.signum(difference) == 0 || Integer.signum(difference) == Integer.signum(this.step));
    }
}
