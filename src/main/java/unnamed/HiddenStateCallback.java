/*
 * A one-argument callback that receives a Throwable cause and runs onHidden only when the captured
 * sheet state currently reads Hidden.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HiddenStateCallback extends Lambda implements Function1 {
   public final int variant;
   public final SheetState state;
   public final Function0 onHidden;

   public HiddenStateCallback(SheetState state, Function0 onHidden, int variant) {
      super(1);
      this.variant = variant;
      this.state = state;
      this.onHidden = onHidden;
   }

   @Override
   public final Object invoke(Object cause) {
      // Both variants behave the same. The cause is cast but never used, and a null cause passes
      // the cast. If the sheet is in any value other than Hidden at the time of the call, onHidden
      // is not invoked.
      switch (this.variant) {
         case 0: {
            Throwable error = (Throwable) cause;
            if (this.state.getCurrentValue() == SheetValue.Hidden) {
               this.onHidden.invoke();
            }
            return Unit.INSTANCE;
         }
         default: {
            Throwable error = (Throwable) cause;
            if (this.state.getCurrentValue() == SheetValue.Hidden) {
               this.onHidden.invoke();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
