package unnamed;

public interface ComposableFunction2 extends FunctionMarker {

    Object invoke(Object first, Object second);
}
