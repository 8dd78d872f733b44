/*
 * Holds two composable lambda wrappers created once at class load and shared by all callers.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SharedComposableLambdas {
	public static final ComposableLambda primaryLambda;
	public static final ComposableLambda secondaryLambda;
	static {
		// Each wraps a singleton instance under a fixed key, with tracking set to false.
		primaryLambda = ComposableLambdaKt.composableLambdaInstance(360714350, false, ComposableLambdaSingleton.primaryInstance);
		secondaryLambda = ComposableLambdaKt.composableLambdaInstance(928685426, false, ComposableLambdaSingleton.secondaryInstance);
	}
}
