/*
 * Holds one java.util.logging Logger named "okio.Okio", created when the class is loaded and
 * shared through a static field.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class OkioLoggerHolder {
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
