/*
 * Abstract base for property references that passes receiver, owner, name, signature and flags
 * unchanged to PropertyReference.
 */
package unnamed;

public abstract class hb2 extends kotlin.jvm.internal.PropertyReference {
    public hb2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
