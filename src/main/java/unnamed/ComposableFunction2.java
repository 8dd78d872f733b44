/*
 * A two-argument function type; IconPickerContent2 implements it and is called with a composer and
 * change flags.
 */
package unnamed;

public interface ComposableFunction2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {

    Object invoke(Object first, Object second);
}
