/*
 * Implements Handle by keeping a single Controller, fixed at construction, for callers to reach.
 */
package unnamed;

public final class ForwardingHolder implements Handle {
    public final Controller delegate;

    public ForwardingHolder(Controller delegate) {
        this.delegate = delegate;
    }
}
