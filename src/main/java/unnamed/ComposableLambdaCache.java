/*
 * Holds eight composable lambda singletons that are created once, when the class is initialized.
 * Each one wraps a fixed block from ComposableSingletonLambda or ComposableLambda3 under its own
 * numeric key, so callers can reuse the same instance across compositions instead of allocating a
 * new lambda each time.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaCache {
    /**
     * The false argument creates these instances untracked; the integer is the group key each
     * lambda is composed under.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-49806539, false, ComposableSingletonLambda.templateImportLabel);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(2049931891, false, ComposableSingletonLambda.templateLstmCancelLabel);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-2044721138, false, ComposableLambda3.TEMPLATE_ID_EXISTS_LABEL);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1445439114, false, ComposableSingletonLambda.templateOverwriteAllLabel);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(464378591, false, ComposableSingletonLambda.templateCopyAllLabel);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-1537932738, false, ComposableSingletonLambda.templateSkipAllLabel);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-1130988021, false, ComposableSingletonLambda.templateLstmImportOutlinedLabel);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(814417844, false, ComposableSingletonLambda.templateExportAllLabel);
}
