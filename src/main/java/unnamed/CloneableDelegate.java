/*
 * Passes the prototype to AbstractDelegate and answers both getShape and clone from inherited
 * state.
 */
package unnamed;

public final class CloneableDelegate extends AbstractDelegate implements GeometryProvider {

    public CloneableDelegate(MessageWithUnknownFields prototype) {
        super(prototype);
    }

    @Override
    public final MessageWithUnknownFields getShape() {
        return this.e;
    }

    @Override
    public final Object clone() {
        return this.d_3();
    }
}
