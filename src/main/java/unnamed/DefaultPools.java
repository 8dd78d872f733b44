/*
 * Holds two shared ObjectPool instances, both made by PoolUtils.createPool(0).
 */
package unnamed;

public abstract class DefaultPools {
   public static final ObjectPool DEFAULT_PRIMARY = PoolUtils.createPool(0);
   public static final ObjectPool DEFAULT_SECONDARY = PoolUtils.createPool(0);
}
