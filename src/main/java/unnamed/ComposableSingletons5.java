/*
 * Holds two composable lambda instances that are created once at class load and shared by every
 * use: one wraps the phone number text and one wraps the password label. The integer keys identify
 * each lambda to the Compose runtime, and false marks them as untracked.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons5 {
    public static final ComposableLambda firstComposableLambda = ComposableLambdaKt.composableLambdaInstance(-1694400526, false, ComposableLambdaSingleton.phoneNumberText);
    public static final ComposableLambda secondComposableLambda = ComposableLambdaKt.composableLambdaInstance(1160742697, false, ComposableSingleton.passwordLabel);
}
