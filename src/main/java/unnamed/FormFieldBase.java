/*
 * Base for form field nodes with an optional name, required flag, start and end values and item
 * list, all null until set. Its string form is just the node name.
 */
package unnamed;

import java.util.ArrayList;

public abstract class FormFieldBase extends ChildNode {
    public String name = null;
    public Boolean required = null;
    public ValueNode startValue = null;
    public ValueNode endValue = null;
    public ArrayList items = null;

    @Override
    public final String toString() {
        return this.getNodeName();
    }
}
