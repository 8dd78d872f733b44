/*
 * Single-method test that accepts or rejects a ViewContext.
 */
package unnamed;

public interface Predicate2 {
    boolean accepts(ViewContext viewContext);
}
