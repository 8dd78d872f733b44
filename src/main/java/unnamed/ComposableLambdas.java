/*
 * Holds eleven composable lambda singletons, each built once at class initialization by wrapping a
 * content block with composableLambdaInstance. The first is paired with a new ComposableLambda3;
 * the others reuse shared instances from ComposableSingletonLambda, SpacerItemContent and
 * PointListItemLambda, so callers share one object instead of allocating a lambda on each
 * composition.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Abstract with only static fields, so it serves as a holder and cannot be instantiated directly.
 */
public abstract class ComposableLambdas {
    /**
     * The integer is the composition key, and false marks the lambda as not tracked, so it is not
     * recomposed when captured values change.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1140556482, false, new ComposableLambda3(6));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1516850727, false, ComposableSingletonLambda.surveyRefreshLabel);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1879000708, false, SpacerItemContent.instance);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-180725029, false, ComposableSingletonLambda.surveyRejectLabel);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(2040979229, false, ComposableSingletonLambda.surveyAcceptTaskLabel);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(1619183368, false, PointListItemLambda.INSTANCE);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-1826315308, false, ComposableSingletonLambda.surveyTasksCloseLabel);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-797792053, false, ComposableSingletonLambda.surveyNoAnswerLabel);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(-740302621, false, ComposableSingletonLambda.surveyUpdateLabel);
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(381957978, false, ComposableSingletonLambda.surveyLaterLabel);
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(502485604, false, ComposableSingletonLambda.surveyViewLabel);
}
