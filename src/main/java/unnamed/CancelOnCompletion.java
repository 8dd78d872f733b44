/*
 * A one-argument callback that cancels its HttpCall whenever it is invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelOnCompletion extends Lambda<Object> implements Function1<Object, Object> {
    public final int index;
    public final HttpCall job;


    public CancelOnCompletion(HttpCall httpCall, int index) {
        super(1);
        this.index = index;
        this.job = httpCall;
    }

    @Override
    public final Object invoke(Object p1) {
        int index = this.index;
        // The argument is cast to Throwable, so a non-null value of any other type throws
        // ClassCastException; the cause is otherwise unused.
        Throwable th = (Throwable) p1;
        // Every index value, including unknown ones, cancels the job the same way.
        switch (index) {
            case 0:

                this.job.cancel();
                return Unit.INSTANCE;
            case 1:
                this.job.cancel();
                return Unit.INSTANCE;
            default:
                this.job.cancel();
                return Unit.INSTANCE;
        }
    }
}
