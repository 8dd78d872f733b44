/*
 * Keeps two Compose lambda instances in static fields, so each is created once per process and
 * reused rather than allocated per composition. Each passes a fixed key and tracked=false to
 * composableLambdaInstance.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
   public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(140768725, false, ComposableContent.INSTANCE);
   /**
    * The canal search field's label (ComposableSingletons$SurveyProjectUiKt lambda-4, SurveyProjectUi.kt:46).
    */
   public static final ComposableLambda inputLabel = ComposableLambdaKt.composableLambdaInstance(-161251475, false, ComposableLambda3.SEARCH_CHANNEL_PLACEHOLDER);
}
