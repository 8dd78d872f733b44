/*
 * Coroutine body that shows a toast for a failed operation, with mode choosing the text: 0 reports
 * a failed map file save, any other value a failed offline tile import. create copies the job for
 * a new continuation, invoke runs that copy at once, and invokeSuspend shows the toast without
 * ever suspending.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class SaveErrorToastJob extends SuspendLambda implements ComposableFunction2 {
    public final int mode;
    public final Context context;
    public final Exception error;

    public SaveErrorToastJob(Context context, Exception error, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.context = context;
        this.error = error;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any non-zero mode is copied as 1, so a job built with mode 5 yields a copy with mode 1
        // and the same import message.
        switch (this.mode) {
            case 0: {
                Exception error = this.error;
                return new SaveErrorToastJob(this.context, error, continuation, 0);
            }
            default: {
                Exception error = this.error;
                return new SaveErrorToastJob(this.context, error, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Both branches do the same thing: build a fresh job through create and run it directly
        // with Unit, so the result is always Unit.
        switch (this.mode) {
            default: {
                SaveErrorToastJob job = (SaveErrorToastJob) this.create((CoroutineScope) coroutineScope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                SaveErrorToastJob job = (SaveErrorToastJob) this.create((CoroutineScope) coroutineScope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Throwable throwable = this.error;
        Context context = this.context;
        switch (mode) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, so no toast appears in
                // that case.
                ResultUtils.throwOnFailure(result);
                // getMessage may be null; it is handed to showToast after the fixed prefix as it
                // stands.
                String message = throwable.getMessage();
                ComposeNodeUpdater.showToast("地图文件保存失败: ", message, context, 0);
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                String message = throwable.getMessage();
                ComposeNodeUpdater.showToast("离线瓦片导入失败: ", message, context, 0);
                return unit;
            }
        }
    }
}
