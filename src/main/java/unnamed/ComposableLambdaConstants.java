/*
 * Holds three static ComposableLambda wrappers, each built once when the class loads, with a fixed
 * key and tracking off. They wrap content functions taken from ComposableSingleton and
 * ButtonLabelLambda.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaConstants {
   public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(6330816, false, ComposableSingleton.toolsTitle);
   public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(-1524965887, false, ComposableSingleton.toolsBackLabel);
   public static final ComposableLambda buttonLambda = ComposableLambdaKt.composableLambdaInstance(
      -1776494103, false, ButtonLabelLambda.mapToolsScreenLambda3
   );
}
