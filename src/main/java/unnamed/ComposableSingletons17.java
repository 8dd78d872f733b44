package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Compose compiler singletons of TemplateLstmUi.kt (conflict dialog button labels; bodies in ComposableSingletonLambda)
public abstract class ComposableSingletons17 {
    public static final ComposableLambda conflictConfirmButtonContent = ComposableLambdaKt.composableLambdaInstance(-49806539, false, ComposableSingletonLambda.templateImportLabel);
    public static final ComposableLambda dialogTitle = ComposableLambdaKt.composableLambdaInstance(-2044721138, false, new ComposableLambda3(7));
    public static final ComposableLambda leftButtonContent = ComposableLambdaKt.composableLambdaInstance(-1130988021, false, ComposableSingletonLambda.templateLstmImportOutlinedLabel);
    public static final ComposableLambda rightButtonContent = ComposableLambdaKt.composableLambdaInstance(814417844, false, ComposableSingletonLambda.templateExportAllLabel);
    public static final ComposableLambda conflictDismissButtonContent = ComposableLambdaKt.composableLambdaInstance(2049931891, false, ComposableSingletonLambda.templateLstmCancelLabel);
}
