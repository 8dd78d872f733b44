package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Compose compiler singletons of ShareFriendPickerDialog.kt (button label; body in ComposableSingletonLambda)
public abstract class ComposableSingletons13 {
    public static final ComposableLambda buttonContent = ComposableLambdaKt.composableLambdaInstance(1601427860, false, ComposableSingletonLambda.shareFriendCancelLabel);
}
