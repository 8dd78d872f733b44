/*
 * Final subclass of ModelBase that adds no members of its own.
 */
package unnamed;

public final class AnchorModelBase extends ModelBase {
}
