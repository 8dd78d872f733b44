/*
 * Holds seven composable lambdas, each built once in a static field from a fixed key and a body
 * kept in another class. Every composition therefore receives the same instance.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Compose compiler singletons of MultiSelectUi.kt (selection bar buttons, merge dialog title; bodies in ComposableLambdaSet 20-25, ComposableSingleton 28)
public abstract class ComposableLambdaCache2 {
    /**
     * The first argument is the lambda's group key, and every key in this class is distinct. The
     * false makes the instance untracked: it records no readers to invalidate, which fits a body
     * that is never replaced after class load.
     */
    public static final ComposableLambda LAMBDA_FIRST = ComposableLambdaKt.composableLambdaInstance(-547299115, false, ComposableLambdaSet.multiSelectUiLambda1);
    public static final ComposableLambda LAMBDA_SECOND = ComposableLambdaKt.composableLambdaInstance(-401784258, false, ComposableLambdaSet.multiSelectUiLambda2);
    public static final ComposableLambda LAMBDA_FOOTER = ComposableLambdaKt.composableLambdaInstance(139080413, false, ComposableLambdaSet.multiSelectUiLambda3);
    public static final ComposableLambda firstModeButtonContent = ComposableLambdaKt.composableLambdaInstance(-1857924259, false, ComposableLambdaSet.multiSelectUiLambda4);
    public static final ComposableLambda secondModeButtonContent = ComposableLambdaKt.composableLambdaInstance(1473266182, false, ComposableLambdaSet.multiSelectUiLambda5);
    public static final ComposableLambda footerButtonContent = ComposableLambdaKt.composableLambdaInstance(228065125, false, ComposableLambdaSet.multiSelectUiLambda6);
    /**
     * Unlike the six before it, this body comes from ComposableSingleton rather than
     * ComposableLambdaSet.
     */
    public static final ComposableLambda mergeDialogTitle = ComposableLambdaKt.composableLambdaInstance(935996650, false, ComposableSingleton.mergeLabel);
}
