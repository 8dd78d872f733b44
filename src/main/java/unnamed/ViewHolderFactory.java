/*
 * Function object that builds a FrameProcessor from a View, exposed as a shared singleton.
 */
package unnamed;

import android.view.View;

public final class ViewHolderFactory extends AdaptedFunctionReference2 implements UnaryFunction {
    public ViewHolderFactory(int i, Class<?> cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    /**
     * The super arguments describe the one-argument FrameProcessor constructor taking a View, with
     * arity 1, matching invoke.
     */
    public static final ViewHolderFactory instance = new ViewHolderFactory(1, FrameProcessor.class, "<init>", "<init>(Landroid/view/View;)V", 0);

    @Override
    public final Object invoke(Object p0) {
        // The argument is cast to View, so a non-View input throws ClassCastException.
        View view = (View) p0;
        return new FrameProcessor(view);
    }
}
