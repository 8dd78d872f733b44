/*
 * Singleton closed value of ContextMenuStatus, printed as "Closed".
 */
package unnamed;

public final class ClosedState extends ContextMenuStatus {
    public static final ClosedState INSTANCE = new ClosedState();

    @Override
    public final String toString() {
        return "Closed";
    }
}
