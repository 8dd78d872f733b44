package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Compose compiler singletons of TemplateScreens.kt (dialog button labels; bodies in ComposableSingletonLambda)
public abstract class ComposableSingletons16 {
    public static final ComposableLambda detailConfirmButtonContent = ComposableLambdaKt.composableLambdaInstance(-809543576, false, ComposableSingletonLambda.templateScreensCloseLabel);
    public static final ComposableLambda detailDismissButtonContent = ComposableLambdaKt.composableLambdaInstance(-1633949115, false, ComposableSingletonLambda.templateEditLabel);
    public static final ComposableLambda fieldEditButtonContent = ComposableLambdaKt.composableLambdaInstance(604004206, false, ComposableSingletonLambda.templateDefaultCancelLabel);
}
