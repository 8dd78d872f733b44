/*
 * Holds four composable lambdas created once at class load, with fixed keys and tracking off, so
 * callers share the same instances instead of allocating new ones per composition.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons7 {
    public static final ComposableLambda topBarSlot = ComposableLambdaKt.composableLambdaInstance(1746120272, false, ScreenSlotLambda.INSTANCE);
    public static final ComposableLambda bodySlot = ComposableLambdaKt.composableLambdaInstance(706005507, false, ButtonLabelLambda.appNavGraphLambda2);
    public static final ComposableLambda footerSlot = ComposableLambdaKt.composableLambdaInstance(821970053, false, ButtonLabelLambda.appNavGraphLambda3);
    public static final ComposableLambda overlaySlot = ComposableLambdaKt.composableLambdaInstance(2056454986, false, ComposableLambdaSingleton.surveyTaskReceivedText);
}
