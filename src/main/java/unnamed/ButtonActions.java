package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

/**
 * The composable lambdas of MainActivity.kt (ComposableSingletons$MainActivityKt): the root content,
 * the theme's body and the top bar's menu icon. Their bodies are kinds 2, 1 and 3 of ComposableSingleton.
 */
public abstract class ButtonActions {
    public static final Function2 onClick = ComposableLambdaKt.composableLambdaInstance(1641292834, false, ComposableSingleton.mainActivityLambda1);
    public static final Function2 content = ComposableLambdaKt.composableLambdaInstance(-1350785404, false, ComposableSingleton.mainActivityLambda2);
    public static final Function2 iconContent = ComposableLambdaKt.composableLambdaInstance(-1978226882, false, ComposableSingleton.menuTitle);
}
