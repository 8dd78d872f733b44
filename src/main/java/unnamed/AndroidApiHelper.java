package unnamed;

import android.hardware.camera2.CameraExtensionSession.StateCallback;
import android.hardware.camera2.params.ExtensionSessionConfiguration;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationCallback;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

import java.util.ArrayList;

/**
 * Static wrappers around platform camera and translation APIs.
 */
public abstract class AndroidApiHelper {

  /**
   * These platform camera and translation types exist only on newer API levels, so every call into
   * this class must be guarded by an SDK version check.
   */
  public static ExtensionSessionConfiguration newExtensionSessionConfiguration(final int extensionType,
                                                                               final ArrayList outputConfigs,
                                                                               final AppExecutor executor,
                                                                               final StateCallback callback) {
    return new ExtensionSessionConfiguration(extensionType, outputConfigs, executor, callback);
  }

  public static void warmUpExtensions() {
  }

  public static InputConfiguration newInputConfiguration(final int format, final ArrayList outputs) {
    // The platform constructor takes the outputs first and the format second, which is the reverse
    // of this method's parameters.
    return new InputConfiguration(outputs, format);
  }

  public static MultiResolutionStreamInfo newMultiResolutionStreamInfo(final int width, final int height,
      final String physicalCameraId) {
    // physicalCameraId names the physical camera that the stream belongs to.
    return new MultiResolutionStreamInfo(width, height, physicalCameraId);
  }

  /**
   * Proxy to ViewTranslationResponse.getValue() with translated text
   *
   * @param viewTranslationResponse the ViewTranslationResponse with translated text
   * @return translated text
   */
  public static TranslationResponseValue getTranslatedText(ViewTranslationResponse viewTranslationResponse) {
    //noinspection ConstantConditions
    return viewTranslationResponse.getValue("android:text");
  }

  /**
   * Cast an object used for translation onViewTranslationStarted().
   *
   * @param obj instance of ViewTranslationCallback
   * @return an instance of {@code ViewTranslationCallback}
   */
  public static ViewTranslationCallback asViewTranslationCallback(Object obj) {
    // The cast throws ClassCastException for any other type; null passes through unchanged.
    return (ViewTranslationCallback) obj;
  }

  /**
   * To create a new ViewTranslationRequest.Builder instance.
   *
   * @param autofillId the AutofillId of translated View.
   * @param virtualId  the virtual id passed to the builder.
   * @return an instance of {@link ViewTranslationRequest.Builder}.
   */

  public static ViewTranslationRequest.Builder newViewTranslationRequestBuilder(
      final AutofillId autofillId, final long virtualId) {
    // virtualId tells apart virtual children that share the same AutofillId.
    return new ViewTranslationRequest.Builder(autofillId, virtualId);
  }

  /**
   * Proxy to ViewTranslationRequest.Builder#setValue() with the key "android:text"
   */
  public static void setTranslationText(final ViewTranslationRequest.Builder builder,
                                        final TranslationRequestValue value) {
    // This key must match the one read in getTranslatedText, or the translated text is not found.
    builder.setValue("android:text", value);
  }

  public static void warmUpTranslation() {
  }
}
