/*
 * Packs several unrelated callbacks into one Function1, picking the body by kind and reading up to
 * five captured objects whose meaning depends on that kind. Kinds 0 to 2 finish opening a camera
 * capture session: they record the session on the controller, build a preview request aimed at one
 * surface, start it repeating, then run a completion callback. Kind 3 is an id filter, kind 4
 * builds a TextureView, kind 5 resets screen state after a new string arrives, and any other kind
 * loads a template file picked by Uri. Every throwable, checked or not, leaves invoke unchanged
 * through sneakyThrow.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class CameraCaptureLambda implements Function1 {
    /**
     * Selects the branch in invoke; values 0 to 5 have their own case and every other value runs
     * the Uri template branch.
     */
    public final /* synthetic */ int kind;
    /**
     * The five captured slots are untyped; each branch casts them to the types it expects, so
     * wrong arguments show up as a ClassCastException only when invoke runs.
     */
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ Object third;
    public final /* synthetic */ Object fourth;
    public final /* synthetic */ Object fifth;

    public /* synthetic */ CameraCaptureLambda(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object value) {
        try {
            switch (this.kind) {
                case 0:
                    CameraCaptureSession session = (CameraCaptureSession) value;
                    // A null session fails here before the controller is touched.
                    Intrinsics.checkNotNullParameter(session, "session");
                    AuxCamera2Controller auxCamera2Controller = (AuxCamera2Controller) this.first;
                    auxCamera2Controller.captureSession = session;
                    // Only kind 0 sets the session mode to PreviewOnly; kinds 1 and 2 leave
                    // whatever mode was set before.
                    auxCamera2Controller.sessionMode = SessionMode.PreviewOnly;
                    // Template 1 is CameraDevice.TEMPLATE_PREVIEW.
                    CaptureRequest.Builder createCaptureRequest = ((CameraDevice) this.second).createCaptureRequest(1);
                    createCaptureRequest.addTarget((Surface) this.fifth);
                    auxCamera2Controller.applyRequestSettings(createCaptureRequest, false);
                    // The builder is stored after its settings are applied, so it holds the same
                    // target and settings as the repeating request built from it.
                    auxCamera2Controller.requestBuilder = createCaptureRequest;
                    // The completion callback after this call runs only if it returns normally; a
                    // CameraAccessException here skips that callback.
                    session.setRepeatingRequest(createCaptureRequest.build(), null, (Handler) this.third);
                    ((NodeFactory) this.fourth).invoke();
                    return Unit.INSTANCE;
                case 1:
                    CameraCaptureSession session2 = (CameraCaptureSession) value;
                    Intrinsics.checkNotNullParameter(session2, "session");
                    AuxCamera2Controller auxCamera2Controller2 = (AuxCamera2Controller) this.first;
                    auxCamera2Controller2.captureSession = session2;
                    CaptureRequest.Builder createCaptureRequest2 = ((CameraDevice) this.second).createCaptureRequest(1);
                    createCaptureRequest2.addTarget((Surface) this.fifth);
                    auxCamera2Controller2.applyRequestSettings(createCaptureRequest2, false);
                    auxCamera2Controller2.requestBuilder = createCaptureRequest2;
                    session2.setRepeatingRequest(createCaptureRequest2.build(), null, (Handler) this.third);
                    ((ActionRunnable) this.fourth).invoke();
                    return Unit.INSTANCE;
                // Same steps as kind 1.
                case 2:
                    CameraCaptureSession session3 = (CameraCaptureSession) value;
                    Intrinsics.checkNotNullParameter(session3, "session");
                    AuxCamera2Controller auxCamera2Controller3 = (AuxCamera2Controller) this.first;
                    auxCamera2Controller3.captureSession = session3;
                    CaptureRequest.Builder createCaptureRequest3 = ((CameraDevice) this.second).createCaptureRequest(1);
                    createCaptureRequest3.addTarget((Surface) this.fifth);
                    auxCamera2Controller3.applyRequestSettings(createCaptureRequest3, false);
                    auxCamera2Controller3.requestBuilder = createCaptureRequest3;
                    session3.setRepeatingRequest(createCaptureRequest3.build(), null, (Handler) this.third);
                    ((ActionRunnable) this.fourth).invoke();
                    return Unit.INSTANCE;
                // Predicate over an id: true only when the id is neither the single skipped id nor
                // in the skipped set, and it has no entries or its label differs from the given
                // one.
                case 3:
                    Long skippedId = (Long) this.first;
                    Set skippedIds = (Set) this.second;
                    Map entries = (Map) this.third;
                    Map labels = (Map) this.fourth;
                    String label = (String) this.fifth;
                    Long l = (Long) value;
                    // Unboxing means a null id throws NullPointerException.
                    long longValue = l;
                    if ((skippedId == null || longValue != skippedId.longValue()) && !skippedIds.contains(l)) {
                        Collection collection = (Collection) entries.get(l);
                        // Example: skippedId 5 and skipped set {7}: id 5 or 7 gives false; id 8
                        // with no entry list gives true; id 8 with a non-empty list gives true
                        // only if labels.get(8) differs from label.
                        return collection == null || collection.isEmpty() || !Intrinsics.areEqual(labels.get(l), label);
                    }
                    return false;
                case 4:
                    Context ctx = (Context) value;
                    Intrinsics.checkNotNullParameter(ctx, "ctx");
                    TextureView textureView = new TextureView(ctx);
                    // The listener receives three state holders, the context, the Uri and a fourth
                    // state holder; the view gets no other setup here.
                    textureView.setSurfaceTextureListener(new SurfaceListener((MutableState) this.first, (MutableState) this.second, (MutableState) this.third, ctx, (Uri) this.fourth, (MutableState) this.fifth));
                    return textureView;
                // Stores the new string, increments the counter, sets the flag to false, replaces
                // the item list with EmptyItems and nulls the fifth state, in that order.
                case 5:
                    String it = (String) value;
                    Intrinsics.checkNotNullParameter(it, "it");
                    ((MutableState) this.first).setValue(it);
                    ((MutableIntState) this.second).setIntValue(((MutableIntState) this.second).getIntValue() + 1);
                    ((MutableState) this.third).setValue(Boolean.FALSE);
                    ((MutableState) this.fourth).setValue(EmptyItems.INSTANCE);
                    ((MutableState) this.fifth).setValue(null);
                    return Unit.INSTANCE;
                default:
                    Uri uri = (Uri) value;
                    // A null Uri, such as when nothing was picked, does nothing.
                    if (uri != null) {
                        Context context = (Context) this.first;
                        MarkingViewModel markingViewModel = (MarkingViewModel) this.second;
                        SnapshotStateMap snapshotStateMap = (SnapshotStateMap) this.third;
                        MutableState mutableState = (MutableState) this.fourth;
                        MutableState mutableState2 = (MutableState) this.fifth;
                        Object result;
                        try {
                            Intrinsics.checkNotNullParameter(context, "context");
                            InputStream stream = context.getContentResolver().openInputStream(uri);
                            // A null stream throws here so the outer catch turns it into a failure
                            // whose message becomes the toast text.
                            if (stream == null) {
                                throw new IllegalArgumentException("无法读取模板文件");
                            }
                            try {
                                byte[] readBytes = CursorUtil.readBytes(stream);
                                Charset charset = StandardCharsets.UTF_8;
                                Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                                result = new String(readBytes, charset);
                            } catch (Throwable e) {
                                MapUiUtils.closeFinally(stream, e);
                                throw e;
                            }
                            // Reached only on success, so the stream is closed exactly once on
                            // each path.
                            stream.close();
                        } catch (Throwable e) {
                            // Any error from opening, reading or closing becomes a failure result
                            // instead of escaping invoke.
                            result = ResultUtils.failure(e);
                        }
                        // On success the decoded text goes to loadTemplate; on failure nothing is
                        // loaded.
                        if (!(result instanceof FailureResult)) {
                            TemplateLstmUiKt.loadTemplate(markingViewModel, snapshotStateMap, context, mutableState, mutableState2, (String) result);
                        }
                        Throwable exceptionOrNull = ResultWrapper.exceptionOrNull(result);
                        if (exceptionOrNull != null) {
                            String message = exceptionOrNull.getMessage();
                            // Errors without a message fall back to a fixed text so the toast is
                            // never empty.
                            if (message == null) {
                                message = "读取失败";
                            }
                            TemplateLstmUiKt.showToast(context, message);
                        }
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped, so checked camera errors from the session
            // calls keep their type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked camera exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable passes through; the RuntimeException return
        // type lets callers write throw at the call site.
        throw (T) thrown;
    }
}
