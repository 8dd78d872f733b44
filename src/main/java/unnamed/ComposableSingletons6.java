/*
 * Holds eight Compose lambda instances, each created once at class initialization and wrapping a
 * body from ComposableSingleton or ComposableLambdaSet. Callers reuse one object instead of
 * allocating a new lambda per composition. The first argument of composableLambdaInstance is the
 * group key the runtime uses to identify each lambda, and false creates it untracked.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons6 {
    /**
     * Changing a key changes the group identity Compose associates with that lambda's content.
     */
    public static final ComposableLambda contentLambda1 = ComposableLambdaKt.composableLambdaInstance(-116059621, false, ComposableSingleton.markingBackLabel);
    public static final ComposableLambda contentLambda2 = ComposableLambdaKt.composableLambdaInstance(779249251, false, ComposableLambdaSet.markingScreensLambda2);
    public static final ComposableLambda contentLambda3 = ComposableLambdaKt.composableLambdaInstance(1115394778, false, ComposableLambdaSet.markingScreensLambda3);
    public static final ComposableLambda contentLambda4 = ComposableLambdaKt.composableLambdaInstance(2089110396, false, ComposableSingleton.markingBackLabelAlt);
    public static final ComposableLambda contentLambda5 = ComposableLambdaKt.composableLambdaInstance(1786258655, false, ComposableLambdaSet.markingScreensLambda5);
    public static final ComposableLambda contentLambda6 = ComposableLambdaKt.composableLambdaInstance(-2049903483, false, ComposableSingleton.markingBackLabelSecond);
    public static final ComposableLambda contentLambda7 = ComposableLambdaKt.composableLambdaInstance(-1657164248, false, ComposableLambdaSet.markingScreensLambda7);
    public static final ComposableLambda contentLambda8 = ComposableLambdaKt.composableLambdaInstance(-1889021719, false, ComposableLambdaSet.markingScreensLambda8);
}
