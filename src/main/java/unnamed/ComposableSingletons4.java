/*
 * Keeps the label content for three dialog buttons as static composable lambdas, one instance each
 * for the process's lifetime.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Compose compiler singletons of MultiSelectUi.kt (dialog button labels; bodies in ComposableLambdaSet)
public abstract class ComposableSingletons4 {
    /**
     * The false makes the instance record no reading scopes, which fits a body that is never
     * replaced after class load.
     */
    public static final ComposableLambda multiDeleteConfirmButtonContent = ComposableLambdaKt.composableLambdaInstance(-232126140, false, ComposableLambdaSet.multiSelectUiLambda7);
    public static final ComposableLambda multiDeleteDismissButtonContent = ComposableLambdaKt.composableLambdaInstance(-2001597754, false, ComposableLambdaSet.multiSelectUiLambda8);
    /**
     * The bodies used here are multiSelectUiLambda7, 8 and 10.
     */
    public static final ComposableLambda mergeChooseButtonContent = ComposableLambdaKt.composableLambdaInstance(-1904538993, false, ComposableLambdaSet.multiSelectUiLambda10);
}
