/*
 * Wraps one of several source kinds behind a single iterator() call, choosing how to iterate by
 * the kind code.
 */
package unnamed;

import java.util.Iterator;

public final class MultiSourceIterable implements Selector {
    public final int kind;
    public final Object source;

    public MultiSourceIterable(Object src, int typeCode) {
        this.kind = typeCode;
        this.source = src;
    }

    /**
     * A suspend lambda source always uses kind 2.
     */
    public MultiSourceIterable(ComposableFunction2 lambda) {
        this.kind = 2;
        this.source = (SuspendImpl) lambda;
    }


    @Override
    public Iterator iterator() {
        // 0 is an Object array, 1 an Iterable and 2 a suspend lambda; 3 returns the stored
        // iterator itself, so repeated calls share its position; any other code treats the source
        // as characters.
        switch (kind) {

            case 0:   return ResultUtils.arrayIterator((Object[]) source);
            case 1: return ((Iterable) source).iterator();
            case 2: return RtlLocationsKt.createSuspendHolder((ComposableFunction2) (SuspendImpl) source);
            case 3: return (Iterator) source;
            default: return new CharSequenceIterator((CharSequence) source);
        }
    }

}
