/*
 * Supplies insets, typed as SvgParent, from an implementing object.
 */
package unnamed;

public interface InsetsOwner {
    SvgParent getInsets();
}
