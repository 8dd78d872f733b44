/*
 * Predicate over capture request bundles, with a shared default VariantFilter.
 */
package unnamed;

public interface StateFilter {
    boolean matches(CaptureRequestBundle bundle);

    public static final VariantFilter defaultFilter = new VariantFilter(1);
}
