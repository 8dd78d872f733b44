/*
 * Two-argument callback that turns JPEG bytes and a rotation in degrees into a rotated bitmap,
 * then hands that bitmap or an error message to MarkingCameraScreenKt.savePhotoWithBearing. The
 * constructor only captures the camera controller, executor, context, path, Compose state holders
 * and view model. invoke decodes, rotates, unwraps the outcome and forwards everything in one
 * call, returning Unit.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * 解码JPEG字节数组并旋转位图，然后调用savePhoto处理结果。
 */
public final class JpegDecodeAction
      implements ComposableFunction2
{
   public final AuxCamera2Controller model;
   public final SensorCallback mapConfig;
   public final Executor executor;
   public final Context context;
   public final String imagePath;
   public final MutableState photoState;
   public final PageState cropRegion;
   public final long timestamp;
   public final MarkingViewModel viewModel;
   public final CaptureMode saveCallback;
   public final kotlin.jvm.functions.Function0 onComplete;
   public final MutableState progressState;
   public final MutableFloatState rotationAngle;
   public final MutableState bitmapState;
   public final MutableIntState qualityLevel;

   public JpegDecodeAction(AuxCamera2Controller model, SensorCallback mapConfig, Executor executor, Context context, String imagePath, MutableState photoState, PageState cropRegion, long timestamp, MarkingViewModel viewModel, CaptureMode saveCallback, kotlin.jvm.functions.Function0 onComplete, MutableState progressState, MutableFloatState rotationAngle, MutableState bitmapState, MutableIntState qualityLevel) {
      super();
      this.model = model;
      this.mapConfig = mapConfig;
      this.executor = executor;
      this.context = context;
      this.imagePath = imagePath;
      this.photoState = photoState;
      this.cropRegion = cropRegion;
      this.timestamp = timestamp;
      this.viewModel = viewModel;
      this.saveCallback = saveCallback;
      this.onComplete = onComplete;
      this.progressState = progressState;
      this.rotationAngle = rotationAngle;
      this.bitmapState = bitmapState;
      this.qualityLevel = qualityLevel;
   }

   // 双参数回调：JPEG 字节与旋转角度
   @Override
   public final Object invoke(Object p1, Object p2) {
         byte[] jpegBytes = (byte[])p1;
         // Unboxing happens before the null check on the bytes and outside the try, so a null
         // angle fails here rather than being turned into an error message.
         int rotationDegrees = (Integer)p2;
         Intrinsics.checkNotNullParameter(jpegBytes, "jpegBytes");
         Bitmap bitmapInput;
         Object result;
         // Any Throwable from decoding or rotating is captured as a failure value instead of
         // propagating, including the explicit exception for a null decode.
         try {
            bitmapInput = JpegDecoder.decode(jpegBytes);
            if (bitmapInput == null)
               throw new IllegalStateException("图片读取失败");
            result = MarkingCameraScreenKt.rotateAndScale(rotationDegrees, bitmapInput);
         } catch (Throwable tx) {
            result = ResultUtils.createFailure(tx);
         }

         Bitmap bitmap = null;
         Object resultVal = result;
         // On success, result is the rotated Bitmap; on failure, bitmap stays null.
         if (!(resultVal instanceof FailureResult)) {
            Object it = resultVal;
            bitmap = (Bitmap)it;
         }

         // errorMessage is set only for a failure, and it can still be null when the exception
         // carries no message.
         Throwable ex = ResultUtils.exceptionOrNull(result);
         String errorMessage = null;
         if (ex != null) {
            String msg = ex.getMessage();
            errorMessage = msg;
         }

         // 调用保存逻辑
         String cameraId = model.cameraId;
         // The captured fields are passed in constructor order, followed by the bitmap (null on
         // failure), the error message (null on success) and the controller's cameraId.
         MarkingCameraScreenKt.savePhotoWithBearing(mapConfig, executor, context, imagePath, photoState, cropRegion, timestamp, viewModel, saveCallback, onComplete, progressState, rotationAngle, bitmapState, qualityLevel, bitmap, errorMessage, cameraId);
         return Unit.INSTANCE;
   }
}
