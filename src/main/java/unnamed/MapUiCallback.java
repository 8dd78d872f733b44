/*
 * One Function1 serving three unrelated callbacks: the constructor sets branch, and invoke reads
 * primary, secondary and callback as different types for each branch, with enabled meaning
 * something different in each. Branch 0 turns an error or a finished control request into a focus
 * outcome, branch 1 submits trimmed text, and branch 2 handles a location permission result.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CaptureResult;
import android.widget.Toast;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.caldatia.ls_map_android.ui.map.MapViewModel;

import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;

public final class MapUiCallback implements Function1 {
    /**
     * 0, 1 or 2, fixed by whichever constructor was used; any value other than 0 or 1 runs the
     * permission branch.
     */
    public final int branch;
    public final Object primary;
    public final boolean enabled;
    public final Object secondary;
    public final Object callback;

    public MapUiCallback(CompletableDeferred completableDeferred, Deferred deferred, FocusController focusController, boolean enabled) {
        this.branch = 0;
        this.primary = completableDeferred;
        this.secondary = deferred;
        this.callback = focusController;
        this.enabled = enabled;
    }


    public MapUiCallback(boolean enabled, Context context, MapViewModel mapViewModel, MenuState2 menuState2) {
        this.branch = 2;
        this.enabled = enabled;
        this.primary = context;
        this.secondary = mapViewModel;
        this.callback = menuState2;
    }

    public MapUiCallback(String text, boolean enabled, SoftwareKeyboardController keyboardController, Function1 onSubmit) {
        this.branch = 1;
        this.primary = text;
        this.enabled = enabled;
        this.secondary = keyboardController;
        this.callback = onSubmit;
    }


    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Object third = this.callback;
        Object second = this.secondary;
        Object first = this.primary;
        boolean isEnabled = this.enabled;
        int branchIndex = this.branch;
        switch (branchIndex) {
            case 0: {
                CompletableDeferred completableDeferred = (CompletableDeferred) first;
                Deferred deferred = (Deferred) second;
                FocusController focusController = (FocusController) third;
                // In branch 0 the argument is the failure, or null on success.
                Throwable error = (Throwable) arg;
                if (error != null) {
                    PipeLog.logFailure();
                    completableDeferred.completeExceptionally(error);
                } else {
                    // getCompleted requires the deferred to be already complete;
                    // kotlinx.coroutines throws if it is still running, so this callback must run
                    // only after it finishes.
                    ControlResult result = (ControlResult) deferred.getCompleted();
                    if (PipeLog.isLoggable("CXCP")) {
                        Objects.toString(result);
                    }
                    int status = result.status;
                    // Status 4 fails the result with an error, status 2 reports not focused, and
                    // only status 0 can report focused; other statuses report not focused.
                    if (status == 4) {
                        FocusErrors.completeWithError("Camera is not active.", completableDeferred);
                    } else if (status == 2) {
                        completableDeferred.complete(new FocusOutcome(false));
                    } else {
                        CaptureMetadata metadata = result.frameMetadata;
                        boolean focused = false;
                        if (status == 0) {
                            Integer afState = metadata != null
                                    ? (Integer) metadata.get(CaptureResult.CONTROL_AF_STATE)
                                    : null;
                            // Focused needs enabled, and then either AfModeValue(1) missing from
                            // the available modes, or metadata present with its AF state absent or
                            // 4. AF state 4 is FOCUSED_LOCKED in camera2. With that mode available
                            // and metadata null the result is false.
                            if (isEnabled) {
                                List knownModes = AfModeValue.knownModes;
                                List availableModes = focusController.availableAfModes;
                                // Without auto-focus support the request counts as focused
                                if ((availableModes == null || !availableModes.contains(new AfModeValue(1)))
                                        || metadata != null && (afState == null || afState.intValue() == 4)) {
                                    focused = true;
                                }
                            }
                        }
                        completableDeferred.complete(new FocusOutcome(focused));
                    }
                }
                return unit;
            }
            case 1: {
                String text = (String) first;
                SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) second;
                Function1 onSubmit = (Function1) third;
                // Text is trimmed first; blank text, or enabled being true, submits nothing.
                String trimmed = StringHelpers.trim(text).toString();
                if (!StringHelpers.isBlank(trimmed) && !isEnabled) {
                    // The keyboard is hidden before submitting, and a null controller is
                    // tolerated.
                    if (keyboardController != null) {
                        keyboardController.hide();
                    }
                    onSubmit.invoke(trimmed);
                }
                return unit;
            }
            default:
                Context context = (Context) first;
                MapViewModel mapViewModel = (MapViewModel) second;
                MenuState2 permissionManager = (MenuState2) third;
                // In branch 2 the argument is the Boolean grant result.
                boolean granted = (Boolean) arg;
                // When enabled, only a toast is shown and tracking is left unchanged.
                if (isEnabled) {
                    Toast.makeText(context, "离线矢量模式暂不支持定位追踪", Toast.LENGTH_SHORT).show();
                } else {
                    if (!granted) {
                        mapViewModel.setLocationTracking(false);
                    } else {
                        // Even after a grant the platform is checked again: 0 is
                        // PERMISSION_GRANTED, either fine or coarse location enables tracking, and
                        // if neither is held both permissions are requested.
                        boolean fineLocationGranted = MiscUtilsKt.checkPermissionCompat(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
                        boolean isLocationGranted = MiscUtilsKt.checkPermissionCompat(context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
                        if (fineLocationGranted || isLocationGranted) {
                            mapViewModel.setLocationTracking(true);
                        } else {
                            permissionManager.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                        }
                    }
                }
                return unit;
        }
    }
}
