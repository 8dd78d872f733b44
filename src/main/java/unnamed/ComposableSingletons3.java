/*
 * Holds two composable lambda instances created once, when the class is initialised, each from a
 * fixed integer key, tracking turned off, and a content lambda.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons3 {
   public static final ComposableLambda primaryContent = ComposableLambdaKt.composableLambdaInstance(526826387, false, ContentLambdaGroup.PRIMARY_CONTENT);
   public static final ComposableLambda secondaryContent = ComposableLambdaKt.composableLambdaInstance(1220547630, false, ContentLambdaSet.SECONDARY_CONTENT);
}
