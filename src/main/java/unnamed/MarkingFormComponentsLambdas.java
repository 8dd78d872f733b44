/*
 * Holds four shared composable lambdas used as the picker dialogs' button labels and the
 * basic-info tab's capture buttons. Each wraps a body from ComposableLambdaSet under its own fixed
 * key and is built once when the class loads, so every caller reuses the same instance.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Compose compiler singletons of MarkingFormComponents.kt (picker dialog button labels; bodies in ComposableLambdaSet)
public abstract class MarkingFormComponentsLambdas {
    public static final ComposableLambda iconPickerButtonContent = ComposableLambdaKt.composableLambdaInstance(-1167746132, false, ComposableLambdaSet.markingFormComponentsLambda23);
    public static final ComposableLambda colorPickerButtonContent = ComposableLambdaKt.composableLambdaInstance(898648723, false, ComposableLambdaSet.markingFormComponentsLambda28);
    // BasicInfoTab's capture buttons ("拍照", "连续拍照")
    public static final ComposableLambda photoButtonContent = ComposableLambdaKt.composableLambdaInstance(185984003, false, ComposableLambdaSet.markingFormComponentsLambda5);
    /**
     * Same pattern as photoButtonContent, for the burst capture button.
     */
    public static final ComposableLambda burstPhotoButtonContent = ComposableLambdaKt.composableLambdaInstance(-1539065492, false, ComposableLambdaSet.markingFormComponentsLambda6);
}
