package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Marker type that joins PropertyFlags with a one-argument function.
 */
public interface CompositeSupplier extends PropertyFlags, Function1 {
}
