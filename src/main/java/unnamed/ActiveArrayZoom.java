/*
 * Presents a camera's full sensor area as a capture source with no zoom or fading: alpha and zoom
 * are both fixed at 1.0, bounds come from the active array size in the camera characteristics, and
 * both capture requests return a deferred that is already complete.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

public final class ActiveArrayZoom implements CaptureSource {
   /**
    * Holds the single characteristic key that getBounds reads.
    */
   public static final List requiredKeys = DateFormats.listOf(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
   public final CameraBinding source;

   public ActiveArrayZoom(CameraBinding source) {
      this.source = source;
   }

   @Override
   public final float getAlpha() {
      return 1.0F;
   }

   @Override
   public final Rect getBounds() {
      Target target = this.source.target;
      Intrinsics.checkNotNullParameter(target, "<this>");
      CameraCharacteristics.Key<Rect> key = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
      Intrinsics.checkNotNullExpressionValue(key, "SENSOR_INFO_ACTIVE_ARRAY_SIZE");
      // The cast assumes the binding's target is a CameraCharacteristicsTarget; any other Target
      // type throws ClassCastException here.
      CameraCharacteristicsTarget characteristics = (CameraCharacteristicsTarget)target;
      Rect activeArray = (Rect)characteristics.get(key);
      if (activeArray == null) {
         // The camera id is logged only when MapUtils.isDebugLoggable() returns true; the fallback
         // below is applied either way.
         if (MapUtils.isDebugLoggable()) {
            LifecycleKt.logDebug(characteristics.cameraId);
         }

         // Fallback size when the camera reports no active array
         activeArray = new Rect(0, 0, 4000, 3000);
      }

      return activeArray;
   }

   @Override
   public final float getZoom() {
      return 1.0F;
   }

   @Override
   public final Deferred captureBitmapAsync(CompletableDeferredHolder requestControl) {
      Intrinsics.checkNotNullParameter(requestControl, "requestControl");
      // The deferred is created already completed with Unit, so awaiting it resumes at once;
      // requestControl is only null-checked.
      return CompletableDeferredKt.CompletableDeferred(Unit.INSTANCE);
   }

   @Override
   public final Deferred captureScaledAsync(float scale, CompletableDeferredHolder requestControl) {
      Intrinsics.checkNotNullParameter(requestControl, "requestControl");
      // Like captureBitmapAsync, this completes immediately with Unit and returns no image data.
      return CompletableDeferredKt.CompletableDeferred(Unit.INSTANCE);
   }
}
