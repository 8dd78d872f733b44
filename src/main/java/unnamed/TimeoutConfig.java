/*
 * Mutable pair of an enabled flag and a timeout in milliseconds.
 */
package unnamed;

public final class TimeoutConfig {
    public boolean enabled;
    public long timeoutMillis;
}
