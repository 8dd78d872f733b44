/*
 * Exposes one static HashMap and one static lock object, both created at class load.
 */
package unnamed;

import java.util.HashMap;

public abstract class SharedCache {

   public static final Object lock = new Object();
   public static final HashMap cache = new HashMap<>();
}
