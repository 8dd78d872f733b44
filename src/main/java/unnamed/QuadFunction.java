package unnamed;

/**
 * A four-argument function whose arguments and result are untyped Objects.
 */
public interface QuadFunction extends BaseFunction {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
