/*
 * Keeps two button-label composable lambdas as static singletons, built from fixed keys and bodies
 * in ButtonLabelLambda.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Compose compiler singletons of ApkInstallDialog.kt (button labels; bodies in ButtonLabelLambda)
public abstract class ComposableSingletons1 {
    /**
     * Both are created when the class first initializes and then reused by every composition.
     */
    public static final ComposableLambda installButtonContent = ComposableLambdaKt.composableLambdaInstance(21128019, false, ButtonLabelLambda.apkInstallDialogLambda1);
    public static final ComposableLambda buttonContent = ComposableLambdaKt.composableLambdaInstance(-408530287, false, ButtonLabelLambda.apkInstallDialogLambda2);
}
