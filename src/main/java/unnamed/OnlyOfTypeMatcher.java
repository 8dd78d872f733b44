/*
 * Tests whether a node is alone among its parent's children, either outright or among siblings
 * with one name, as in CSS :only-child and :only-of-type.
 */
package unnamed;

import java.util.List;

public final class OnlyOfTypeMatcher implements NodeMatcher {
    public final boolean ofType;
    public final String typeName;

    public OnlyOfTypeMatcher(String typeName, boolean ofType) {
        this.ofType = ofType;
        this.typeName = typeName;
    }

    @Override
    public final boolean matches(FormFieldBase node) {
        boolean useNodeType = this.ofType;
        String targetType = this.typeName;

        // With no typeName, ofType true counts siblings named like the node, while ofType false
        // keeps null and counts every sibling.
        if (useNodeType && targetType == null) {
            targetType = node.getName();
        }

        TreeNode2 parent = node.parent;
        // A node without a parent counts as the only one.
        if (parent == null) {
            return true;
        }

        int matchCount = 0;
        for (ChildNode sibling : (List<ChildNode>) parent.getChildren()) {
            FormFieldBase fieldBase = (FormFieldBase) sibling;
            if (targetType == null || fieldBase.getName().equals(targetType)) {
                matchCount++;
            }
        }

        // The count includes the node itself, so 1 means no other sibling matched.
        return matchCount == 1;
    }

    @Override
    public final String toString() {
        if (this.ofType) {
            return StringFormatter.format("only-of-type <", this.typeName, ">");
        }
        return "only-child";
    }
}
