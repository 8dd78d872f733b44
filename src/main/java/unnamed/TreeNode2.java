/*
 * Tree node contract that lists its children and accepts a child, which may throw
 * XmlParseException.
 */
package unnamed;

import java.util.List;

public interface TreeNode2 {
    List getChildren();
    void accept(ChildNode child) throws XmlParseException;
}
