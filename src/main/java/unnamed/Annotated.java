/*
 * Exposes a raw-typed list of annotations for any implementing type.
 */
package unnamed;

import java.util.List;

public interface Annotated {
    List getAnnotations();
}
