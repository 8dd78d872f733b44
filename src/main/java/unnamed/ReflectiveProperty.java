/*
 * Base for property references that obtain their delegate, getter and setter through the reflected
 * object, which computeReflected returns as this instance itself.
 */
package unnamed;

public abstract class ReflectiveProperty extends jb2 implements Settable {
    @Override
    public ReflectedCallable computeReflected() {
        ClassRefs.INSTANCE.getClass();
        return this;
    }

    @Override
    public Object getDelegate() {
        // The reflected object is cast to Settable, so it must implement that interface for this
        // call to succeed.
        return ((Settable) getReflected()).getDelegate();
    }

    @Override
    public MapLayerCallback getGetter() {
        ((Settable) getReflected()).getGetter();
        return null;
    }

    @Override
    public SetterRef getSetter() {
        ((Settable) getReflected()).getSetter();
        return null;
    }

    @Override
    public Object invoke() {
        // Invoking the reference with no arguments returns the property's current value from get.
        return get();
    }

    public ReflectiveProperty(Object obj, Class cls, String name, String signature, int flags) {
        super(obj, cls, name, signature, flags);
    }
}
