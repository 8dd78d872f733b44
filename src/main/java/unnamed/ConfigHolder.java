/*
 * Holds a process-wide ConfigHolder whose ConfigStore starts from DEFAULT_CONFIG.
 */
package unnamed;

public final class ConfigHolder {
    public final ConfigStore holder;
    public static final DefaultConfig DEFAULT_CONFIG;
    public static final ConfigHolder INSTANCE;

    public ConfigHolder() {
        holder = new ConfigStore(DEFAULT_CONFIG);
    }

    static {
        // DEFAULT_CONFIG is assigned before INSTANCE because the constructor reads it; reversing
        // the order would pass null.
        DEFAULT_CONFIG = new DefaultConfig(true, null, null);
        INSTANCE = new ConfigHolder();
    }

}
