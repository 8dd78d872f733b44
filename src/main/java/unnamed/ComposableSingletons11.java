package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Compose compiler singletons of SaveFeatureDialog.kt (button labels; bodies in ComposableSingletonLambda)
public abstract class ComposableSingletons11 {
    public static final ComposableLambda saveConfirmButtonContent = ComposableLambdaKt.composableLambdaInstance(-604950688, false, ComposableSingletonLambda.saveFeatureConfirmLabel);
    public static final ComposableLambda saveDismissButtonContent = ComposableLambdaKt.composableLambdaInstance(-678535266, false, ComposableSingletonLambda.saveFeatureCancelLabel);
    // the name and description fields' labels (bodies in ComposableSingleton kind 29 and ComposableLambda3 variant 0)
    public static final ComposableLambda saveNameLabel = ComposableLambdaKt.composableLambdaInstance(1022328648, false, ComposableSingleton.nameLabel);
    public static final ComposableLambda saveDescriptionLabel = ComposableLambdaKt.composableLambdaInstance(-755168463, false, ComposableLambda3.DESCRIPTION_LABEL);
}
