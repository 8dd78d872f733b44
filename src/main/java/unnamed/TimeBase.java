/*
 * An enum with exactly two constants, UPTIME and REALTIME, carrying no data.
 */
package unnamed;

public enum TimeBase {
    UPTIME,
    REALTIME
}
