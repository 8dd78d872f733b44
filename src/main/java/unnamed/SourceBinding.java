/*
 * Immutable triple linking a source reference to a target reference with an int type code.
 */
package unnamed;

public final class SourceBinding {
    public final SourceRef source;
    public final TargetRef target;
    public final int type;

    public SourceBinding(SourceRef sourceRef, TargetRef targetRef, int type) {
        this.source = sourceRef;
        this.target = targetRef;
        this.type = type;
    }
}
