package unnamed;

public final class HiddenStateCallback extends Lambda implements Function1 {
   public final int variant;
   public final za3 state;
   public final Function0 onHidden;

   public HiddenStateCallback(za3 state, Function0 onHidden, int variant) {
      super(1);
      this.variant = variant;
      this.state = state;
      this.onHidden = onHidden;
   }

   /**
    * Both variants behave the same: onHidden runs only if the state reads Hidden at call time. The
    * cause is ignored.
    */
   @Override
   public final Object invoke(Object cause) {
      switch (this.variant) {
         case 0: {
            Throwable error = (Throwable) cause;
            if (this.state.a_2.g.getValue() == ab3.Hidden) {
               this.onHidden.invoke();
            }
            return Unit.INSTANCE;
         }
         default: {
            Throwable error = (Throwable) cause;
            if (this.state.a_2.g.getValue() == ab3.Hidden) {
               this.onHidden.invoke();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
