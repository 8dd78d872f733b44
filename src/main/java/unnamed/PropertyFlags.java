/*
 * Extends KCallable with checks for whether a property is const or lateinit.
 */
package unnamed;

import kotlin.reflect.KCallable;

public interface PropertyFlags extends KCallable {
    boolean isConst();

    boolean isLateinit();
}
