/*
 * Pairs a source with an argument and builds a new iterator over them on each iterator() call,
 * choosing the iterator type by kind. The File, CharSequence, NodeFactory and
 * Selector-plus-function constructors fix kind at 1, 0, 2 and 4. Kind 3 and any other value come
 * only from the three-argument constructor, whose caller must match source and argument to what
 * that kind casts them to.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LazyIterable implements Selector {
    public final int kind;

    public final Object source;

    public final Object argument;

    public LazyIterable(Selector selector, Object obj, int i) {
        this.kind = i;
        this.source = selector;
        this.argument = obj;
    }

    public LazyIterable(Function1<Object, Object> function1, NodeFactory nodeFactory) {
        this.kind = 2;
        // Throws when the function is null; the NodeFactory is stored without a check.
        Intrinsics.checkNotNull(function1, "getNextValue");
        this.source = nodeFactory;
        this.argument = function1;
    }

    public LazyIterable(CharSequence charSequence, ComposableFunction2 composableFunction2) {
        this.kind = 0;
        Intrinsics.checkNotNull(charSequence, "input");
        this.source = charSequence;
        this.argument = composableFunction2;
    }

    public LazyIterable(Selector selector, Function1<Object, Object> function1) {
        this.kind = 4;
        this.source = selector;
        // The cast means function1 must be a Lambda subclass, otherwise construction fails with
        // ClassCastException.
        this.argument = (Lambda) function1;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new RegexMatchIterator(this);
            case 1:
                return new FileTreeIterator(this);
            case 2:
                return new SequenceIterator(this);
            case 3:
                // Kind 3 is eager: every iterator() call copies the whole source Selector into a
                // new list and sorts it with argument as a Comparator before returning. A change
                // to the source is therefore seen only on the next call.
                Object obj = this.source;
                ArrayList arrayList = new ArrayList();
                Iterator it = ((Selector) obj).iterator();
                while (it.hasNext()) {
                    arrayList.add(it.next());
                }
                ListSorter.sortWith(arrayList, (Comparator) this.argument);
                return arrayList.iterator();
            case 4:
                return new FunctionSequenceIterator(this);
            default:
                return new OrderedIterator(this);
        }
    }

    public LazyIterable(File file) {
        this.kind = 1;
        WalkDirection direction = WalkDirection.BOTTOM_UP;
        this.source = file;
        this.argument = direction;
    }
}
