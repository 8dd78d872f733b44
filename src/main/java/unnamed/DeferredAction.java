/*
 * Back-press callback with two modes: built from a NavController it pops the back stack, and built
 * from a function it calls that function with this callback as the argument.
 */
package unnamed;

import androidx.navigation.NavController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeferredAction extends BackCallback {
    public final int kind;
    public final Object target;

    /**
     * Passes false to the superclass constructor; the function constructor passes true.
     */
    public DeferredAction(NavController controller) {
        super(false);
        this.kind = 0;
        this.target = controller;
    }

    @Override
    public final void handleBackPress() {
        switch (this.kind) {
            case 0:
                ((NavController) this.target).popBackStack();
                break;
            default:
                ((Function1<Object, Object>) ((Lambda) this.target)).invoke(this);
                break;
        }
    }

    public DeferredAction(Function1<Object, Object> function1) {
        super(true);
        this.kind = 1;
        this.target = (Lambda) function1;
    }
}
