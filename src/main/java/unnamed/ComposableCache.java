/*
 * Holds one Compose lambda instance, built once at class load around the NO_PROJECT_SELECTED_LABEL
 * content and reused on every read.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableCache {
   public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(1053643537, false, ComposableLambda3.NO_PROJECT_SELECTED_LABEL);
}
