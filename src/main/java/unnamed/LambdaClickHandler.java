package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * R8-merged onValueChange lambdas of the map edit dialogs (variant 1: LineSplitEqualDialog's count
 * field, variant 2: PolygonRotateDialog's degrees field): each hands the edited text on to the
 * dialog's callback.
 */
public final class LambdaClickHandler implements Function1<Object, Object> {
    public final kotlin.jvm.functions.Function1 callback;
    public final int variant;

    public LambdaClickHandler(kotlin.jvm.functions.Function1 callback, int variant) {
        this.callback = callback;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object text) {
        this.callback.invoke(text);
        return kotlin.Unit.INSTANCE;
    }
}
