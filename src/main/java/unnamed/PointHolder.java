/*
 * Holds one PrimaryPanel, fixed at construction.
 */
package unnamed;

public final class PointHolder {
    public final PrimaryPanel point;

    public PointHolder(PrimaryPanel panel) {
        this.point = panel;
    }
}
