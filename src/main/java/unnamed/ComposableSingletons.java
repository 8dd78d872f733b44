package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
   /**
    * Created once at class load, so every composition shares this one lambda instance.
    */
   public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(140768725, false, ComposableContent.INSTANCE);
}
