/*
 * Draws a 70 dp square focus reticle whose 2 dp rectangular border color follows the focus status,
 * and applies a flash mode to a CameraX controller. FocusReticle follows the Compose restart-group
 * protocol. It either skips when its input is unchanged or rebuilds the bordered box, then
 * registers a lambda that calls itself again when the scope recomposes. applyFlashMode sets the
 * image-capture flash mode first and then switches the torch, and it keeps torch errors from
 * escaping.
 */
package unnamed;

import androidx.camera.view.LifecycleCameraController;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;

import kotlin.jvm.functions.Function1;
import unnamed.Dp;

public abstract class CameraFocusKt {
    public static final void FocusReticle(final FocusState3 focusState, Modifier modifier, Composer composer, final int i) {
        Modifier modifier2;
        long i2;
        Composer startRestartGroup = composer.startRestartGroup(116274498);
        // Packs the change flags. Unless the caller already set the focus-state bits, they become
        // 4 when the composer reports the state changed and 2 when it is the same. The value 48 is
        // ORed in for the modifier slot.
        int i3 = ((i & 6) == 0 ? (startRestartGroup.changed(focusState) ? 4 : 2) | i : i) | 48;
        // Skips only when the focus state is unchanged, recomposition is not forced and the
        // composer allows skipping. In that case the previous output stays in place.
        if ((i3 & 19) == 18 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            modifier2 = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(116274498, i3, -1, "com.caldatia.ls_map_android.ui.mark.camera.FocusReticle (MarkingCameraFocus.kt:78)");
            }
            // Border color depends on the focus status
            int i4 = focusState.status.ordinal();
            // Ordinal 0 gives white, ordinals 1 and 2 each give a fixed ARGB color, and any other
            // ordinal throws IllegalBranch.
            if (i4 == 0) {
                i2 = Color.Companion.getWhite_0d7_KjU();
            } else if (i4 == 1) {
                i2 = ColorKt.Color(4283215696L);
            } else {
                if (i4 != 2) {
                    throw new IllegalBranch(0);
                }
                i2 = ColorKt.Color(4294922834L);
            }
            startRestartGroup.startReplaceGroup(-1544012561);
            // True when the focus-state flags read 4 (changed). That forces a fresh offset lambda,
            // so it reads the new state instead of a cached one.
            boolean z2 = (i3 & 14) == 4;
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (z2 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new LambdaDispatcher(focusState, 12);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            Function1 offsetProvider = (Function1) rememberedValue;
            startRestartGroup.endReplaceGroup();
            Modifier sizedModifier = androidx.compose.foundation.layout.c.n(androidx.compose.foundation.layout.a.g(modifier2, offsetProvider), Dp.constructor_impl(70));
            float borderWidth = Dp.constructor_impl(2);
            Shape rectangleShape = RectangleShapeKt.getRectangleShape();
            SolidColor solidColor = MarkingCameraFocusKt.solidColor(i2);
            BoxKt.Box(sizedModifier.then(MarkingCameraFocusKt.borderModifier(borderWidth, solidColor, rectangleShape)), startRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing can restart this scope. Otherwise the
        // registered lambda replays the call with the same arguments and with the lowest flag bit
        // set through i | 1.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier restartModifier = modifier2;
            endRestartGroup.updateScope((restartComposer, ignored) -> {
                FocusReticle(focusState, restartModifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    public static final void applyFlashMode(LifecycleCameraController cameraBinder2, FlashMode flashMode) {
        Intrinsics.checkNotNullParameter(cameraBinder2, "cameraController");
        Intrinsics.checkNotNullParameter(flashMode, "mode");
        // Ordinal 0 passes 2, ordinal 1 passes 0 and ordinal 2 passes 1 to
        // setImageCaptureFlashMode. Any other ordinal throws before the controller is touched.
        int ordinal = flashMode.ordinal();
        int i = 2;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new IllegalBranch(0);
                }
                i = 1;
            } else {
                i = 0;
            }
        }
        cameraBinder2.setImageCaptureFlashMode(i);
        // The torch is on only for FlashMode.ON. Any Throwable from enableTorch is caught and
        // passed to ResultUtils.failure, so the flash mode set just above stays applied.
        try {
            cameraBinder2.enableTorch(flashMode == FlashMode.ON);
        } catch (Throwable th) {
            ResultUtils.failure(th);
        }
    }
}
