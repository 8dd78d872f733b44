/*
 * Dispatches handwriting gestures for a text field. a performs a gesture and reports an int result
 * code to an optional consumer, and b previews a gesture and returns whether it was handled. Both
 * hand off to ba1.a when a state object exists; otherwise they fall back to a fixed result.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import androidx.compose.ui.platform.ViewConfiguration;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;
import kotlin.jvm.functions.Function1;

public final class hd {
    public static final hd a = new hd();

    public final void a(jq1 state, qp3 manager, HandwritingGesture gesture, ViewConfiguration configuration,
            Executor executor, IntConsumer consumer, Function1<Object, Object> editCommandConsumer) {
        int resultCode;
        if (state != null) {
            resultCode = ba1.a.i(state, gesture, manager, configuration, editCommandConsumer);
        } else {
            // 没有文本状态时直接返回结果码 3
            resultCode = 3;
        }
        // Without a consumer, the result code is computed and then dropped.
        if (consumer == null) {
            return;
        }
        // With an executor, delivery is posted as an fb task that carries the consumer and the
        // code; without one, the consumer is called on the current thread.
        if (executor != null) {
            executor.execute(new fb(consumer, resultCode, 1));
            return;
        }
        consumer.accept(resultCode);
    }

    public final boolean b(jq1 state, qp3 manager, PreviewableHandwritingGesture gesture, CancellationSignal signal) {
        if (state != null) {
            return ba1.a.A(state, gesture, manager, signal);
        }
        // A null state means no preview, which is reported as false.
        return false;
    }
}
