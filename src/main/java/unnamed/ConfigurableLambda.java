/*
 * A single Function1 that runs one of six behaviours chosen by kind, each using the string target.
 * The behaviours are navigation options that pop back to the map route, a case-insensitive
 * equality test, a content-description setter, two prefix tests, and a camera filter that turns a
 * CameraInfo into a WideAngleLensCandidate. The two-argument constructor takes kind as given. The
 * List constructor ignores its list and fixes kind to 5, which runs the camera branch.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.navigation.NavOptionsBuilder;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.camera.core.CameraInfo;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ConfigurableLambda implements Function1<Object, Object> {
    /**
     * Selects the switch branch in invoke. Any value outside 0 to 4 runs the default camera
     * branch.
     */
    public final int kind;
    public final String target;

    public ConfigurableLambda(List context, String target) {
        this.kind = 5;
        this.target = target;
    }

    @Override
    public final Object invoke(Object param) {
        switch (this.kind) {
            case 0: {
                NavOptionsBuilder navigate = (NavOptionsBuilder) param;
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                if (StringsKt.isBlank("map")) {
                    throw new IllegalArgumentException("Cannot pop up to an empty route");
                }
                // Pops back to the map destination and saves the state of the popped screens so
                // they can be restored later.
                navigate.popUpTo("map", popUpTo -> {
                    popUpTo.setSaveState(true);
                    return Unit.INSTANCE;
                });
                // Single-top prevents stacking a second copy of the destination when it is already
                // on top.
                navigate.setLaunchSingleTop(true);
                // restoreState is false when target equals "my_tasks" or "map" (the map's own saved state is the screen it opened).
                navigate.setRestoreState(!Intrinsics.areEqual(this.target, "my_tasks") && !Intrinsics.areEqual(this.target, "map"));
                return Unit.INSTANCE;
            }
            case 1: {
                String parms = (String) param;
                Intrinsics.checkNotNullParameter(parms, "it");
                // The comparison ignores case, so "MAP" matches a target of "map".
                return Boolean.valueOf(parms.equalsIgnoreCase(this.target));
            }
            case 2: {
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) param;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semantics, this.target);
                return Unit.INSTANCE;
            }
            case 3: {
                String parms2 = (String) param;
                Intrinsics.checkNotNullParameter(parms2, "it");
                // Cases 3 and 4 run the same prefix test against target.
                return Boolean.valueOf(StringParser.startsWith(parms2, this.target, false));
            }
            case 4: {
                String parms3 = (String) param;
                Intrinsics.checkNotNullParameter(parms3, "it");
                return Boolean.valueOf(StringParser.startsWith(parms3, this.target, false));
            }
            default: {
                CameraInfo cameraInfo = (CameraInfo) param;
                Intrinsics.checkNotNullParameter(cameraInfo, "cameraInfo");
                float zoomRatio = cameraInfo.getIntrinsicZoomRatio();
                Object currentId;
                // Any throwable from unwrapping the info or reading its id is captured as a
                // FailureResult instead of propagating. The cast below then turns that failure
                // into a null id.
                try {
                    Camera2CameraInfo camera2Info = Camera2CameraInfo.from(cameraInfo);
                    if (camera2Info == null) {
                        String message = "Could not unwrap " + cameraInfo + " as Camera2CameraInfo!";
                        throw new IllegalArgumentException(message.toString());
                    }
                    currentId = camera2Info.getCameraId();
                } catch (Throwable e) {
                    currentId = ResultUtils.createFailure(e);
                }
                String cameraId = (String) (currentId instanceof FailureResult ? null : currentId);

                // Returns a candidate only for a readable id that differs from target, which
                // excludes the camera named by target. For example, with target "0", cameras "0"
                // and "2" yield a candidate only for "2", carrying its intrinsic zoom ratio.
                return cameraId != null && !cameraId.equals(this.target)
                        ? new WideAngleLensCandidate(CameraSource.INDEPENDENT_CAMERA, zoomRatio, cameraId)
                        : null;
            }
        }
    }

    /**
     * kind is stored without a range check. Any unknown value behaves as the camera filter.
     */
    public ConfigurableLambda(String target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
