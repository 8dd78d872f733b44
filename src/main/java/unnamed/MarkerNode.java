/*
 * A node element of type "marker" holding visibility, four anchor points and a boxed rotation that
 * stays null until it is set.
 */
package unnamed;

public final class MarkerNode extends BaseNode implements NodeElement {
    public boolean visible;
    public AnchorPoint anchor;
    public AnchorPoint labelAnchor;
    public AnchorPoint iconAnchor;
    public AnchorPoint infoWindowAnchor;
    public Float rotation;

    @Override
    public final String getType() {
        return "marker";
    }
}
