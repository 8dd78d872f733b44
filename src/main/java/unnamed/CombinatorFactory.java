package unnamed;

/**
 * Extends Selector with two methods that each map an int to a Selector.
 */
public interface CombinatorFactory extends Selector {
    Selector a(int i);

    Selector b(int i);
}
