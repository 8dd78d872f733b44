/*
 * Holds twelve composable lambdas. Three confirm/dismiss button-label pairs come from
 * ButtonLabelLambda, and titles, a warning text and two further labels come from
 * ComposableSingleton. Each is built once when the class initializes, so every composition
 * receives the same instance.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Compose compiler singletons of MapEditSheets.kt (dialog button labels; bodies in ButtonLabelLambda)
public abstract class ComposableSingletons8 {
    /**
     * The button bodies come in confirm/dismiss pairs, using ButtonLabelLambda entries 1–2, 5–6
     * and 9–10.
     */
    public static final ComposableLambda deleteConfirmButtonContent = ComposableLambdaKt.composableLambdaInstance(2010104744, false, ButtonLabelLambda.mapEditSheetsLambda1);
    public static final ComposableLambda deleteDismissButtonContent = ComposableLambdaKt.composableLambdaInstance(2079752618, false, ButtonLabelLambda.mapEditSheetsLambda2);
    public static final ComposableLambda splitConfirmButtonContent = ComposableLambdaKt.composableLambdaInstance(1730834947, false, ButtonLabelLambda.mapEditSheetsLambda5);
    public static final ComposableLambda splitDismissButtonContent = ComposableLambdaKt.composableLambdaInstance(-192415483, false, ButtonLabelLambda.mapEditSheetsLambda6);
    public static final ComposableLambda rotateConfirmButtonContent = ComposableLambdaKt.composableLambdaInstance(-59695184, false, ButtonLabelLambda.mapEditSheetsLambda9);
    public static final ComposableLambda rotateDismissButtonContent = ComposableLambdaKt.composableLambdaInstance(-670964242, false, ButtonLabelLambda.mapEditSheetsLambda10);
    /**
     * From here the bodies come from ComposableSingleton: a title and a text for delete, then one
     * title each for split and rotate.
     */
    public static final ComposableLambda deleteTitle = ComposableLambdaKt.composableLambdaInstance(-1301133009, false, ComposableSingleton.deleteConfirmLabel);
    public static final ComposableLambda deleteText = ComposableLambdaKt.composableLambdaInstance(-1266309072, false, ComposableSingleton.deleteWarningLabel);
    public static final ComposableLambda splitTitle = ComposableLambdaKt.composableLambdaInstance(-2052786422, false, ComposableSingleton.splitByDistanceLabel);
    public static final ComposableLambda rotateTitle = ComposableLambdaKt.composableLambdaInstance(-1921550071, false, ComposableSingleton.rotateLabel);
    /**
     * Every key in this class differs from every other, so no two of these lambdas share a group
     * key.
     */
    public static final ComposableLambda fieldLabel = ComposableLambdaKt.composableLambdaInstance(-475439494, false, ComposableSingleton.twoLabel);
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-1473685607, false, ComposableSingleton.fifteenLabel);
}
