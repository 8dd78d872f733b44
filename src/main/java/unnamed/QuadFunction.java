package unnamed;

/**
 * A four-argument function whose arguments and result are untyped Objects (kotlin Function4).
 */
public interface QuadFunction extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
