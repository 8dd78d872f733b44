package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class NegatedToggleAction extends Lambda<Object> implements NodeFactory {
   public final int id;
   public final j41 callback;
   public final boolean value;

   public NegatedToggleAction(int id, boolean value, j41 callback) {
      super(0);
      this.id = id;
      this.callback = callback;
      this.value = value;
   }

   /**
    * Both ids do the same thing: they pass the inverse of the captured value, so the callback
    * always receives the toggled state.
    */
   @Override
   public final Object invoke() {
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
