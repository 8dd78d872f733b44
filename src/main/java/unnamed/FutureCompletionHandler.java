/*
 * Adapts a future's completion callback, which receives a result and a possible exception, to one
 * of two coroutine helper functions. Kind selects which helper runs.
 */
package unnamed;

import java.util.function.BiFunction;

import kotlinx.coroutines.future.FutureKt;

public final class FutureCompletionHandler implements BiFunction {
    public final int kind;
    public final ComposableFunction2 function;

    public FutureCompletionHandler(ComposableFunction2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object result, Object exception) {
        switch (kind) {
            case 0:
                // Kind 0 requires the function to be a DelimitedSearchFunction. Any other function
                // type fails this cast.
                return FutureKt.d((DelimitedSearchFunction) function, result, (Throwable) exception);
            default:
                return FutureKt.e(function, result, (Throwable) exception);
        }
    }
}
