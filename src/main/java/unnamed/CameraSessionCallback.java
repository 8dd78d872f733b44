package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import kotlin.jvm.internal.Intrinsics;

/**
 * 相机会话状态回调，将配置结果转发给对应的回调函数。
 */
public final class CameraSessionCallback extends CameraCaptureSession.StateCallback {

    /**
     * Both callbacks are fixed at construction. A configured session is passed on, but a failure
     * passes nothing.
     */
    public CameraSessionCallback(j41 onConfigured, i41 onConfigureFailed) {
        super();
        this.onConfigureFailed = onConfigureFailed;
        this.onConfigured = onConfigured;
    }

    public final j41 onConfigured;
    public final i41 onConfigureFailed;


    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
        // The failure callback takes no arguments, so the session is not forwarded.
        this.onConfigureFailed.invoke();
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
        this.onConfigured.invoke(session);
    }
}
