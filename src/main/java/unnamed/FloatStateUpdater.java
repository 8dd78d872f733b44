/*
 * Callback that writes an incoming Float into a shared state only while the pager shows the page
 * at targetIndex, so values arriving on other pages are dropped. Every kind value runs this same
 * check.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatStateUpdater implements Function1 {
   public final int kind;
   public final int targetIndex;
   public final PagerState source;
   public final MutableState state;

   public FloatStateUpdater(int targetIndex, PagerState source, MutableState state, int kind) {
      this.kind = kind;
      this.targetIndex = targetIndex;
      this.source = source;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      Float newValue = (Float)value;
      int current;
      switch (kind) {
         case 0:
            current = this.source.getCurrentPage();
            // For example, with targetIndex 2, a value arriving while page 2 is current is stored;
            // on page 1 it is ignored.
            if (this.targetIndex == current) {
               this.state.setValue(newValue);
            }

            return Unit.INSTANCE;
         default:
            current = this.source.getCurrentPage();
            if (this.targetIndex == current) {
               this.state.setValue(newValue);
            }

            return Unit.INSTANCE;
      }
   }
}
