/*
 * Zero-argument action that reports the opposite of a captured boolean to a callback, as a toggle
 * does. For example, value true sends false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NegatedToggleAction extends Lambda<Object> implements NodeFactory {
   public final int id;
   public final Function1<Object, Object> callback;
   public final boolean value;

   public NegatedToggleAction(int id, boolean value, Function1<Object, Object> callback) {
      super(0);
      this.id = id;
      this.callback = callback;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      // Both shown branches send the negation, so the id does not change the result.
      switch (this.id) {
         case 0: {
            Boolean negated = !this.value;
            this.callback.invoke(negated);
            return Unit.INSTANCE;
         }
         default: {
            Boolean negated = !this.value;
            this.callback.invoke(negated);
            return Unit.INSTANCE;
         }
      }
   }
}
