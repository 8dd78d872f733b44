/*
 * Combines ValueHolder3 and PropertyFlags and adds access to the property's setter.
 */
package unnamed;

public interface Settable extends ValueHolder3, PropertyFlags {
    PropertySetter getSetter();
}
