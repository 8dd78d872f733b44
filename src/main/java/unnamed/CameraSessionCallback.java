/*
 * Adapts Camera2's session state callback to two function values: a successful configuration
 * passes the session to onConfigured, and a failure calls onConfigureFailed with no arguments.
 * Both handlers are fixed at construction, and each callback null-checks the session before its
 * handler runs.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 相机会话状态回调，将配置结果转发给对应的回调函数。
 */
public final class CameraSessionCallback extends CameraCaptureSession.StateCallback {

    public CameraSessionCallback(Function1<Object, Object> onConfigured, Function0<Object> onConfigureFailed) {
        super();
        this.onConfigureFailed = onConfigureFailed;
        this.onConfigured = onConfigured;
    }

    public final Function1<Object, Object> onConfigured;
    public final Function0<Object> onConfigureFailed;


    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
        this.onConfigureFailed.invoke();
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
        // The configured session is the handler's only argument, and the handler's return value is
        // discarded.
        this.onConfigured.invoke(session);
    }
}
