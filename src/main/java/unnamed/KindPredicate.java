/*
 * Adapts a Kotlin Function1 into a java.util.function.Predicate; kind 0 casts the function to
 * FilterFunction, any other kind to ConfigurableLambda, and the result must be a Boolean.
 */
package unnamed;

import java.util.function.Predicate;
import kotlin.jvm.functions.Function1;

public final class KindPredicate implements Predicate {
    public final int kind;
    public final Function1<Object, Object> predicate;

    public KindPredicate(Function1<Object, Object> function1, int i) {
        this.kind = i;
        this.predicate = function1;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                Function1<Object, Object> function1 = this.predicate;
                // A non-Boolean result throws ClassCastException, and a null result throws
                // NullPointerException on unboxing.
                return ((Boolean) ((FilterFunction) function1).invoke(obj)).booleanValue();
            default:
                Function1<Object, Object> function12 = this.predicate;
                return ((Boolean) ((ConfigurableLambda) function12).invoke(obj)).booleanValue();
        }
    }
}
