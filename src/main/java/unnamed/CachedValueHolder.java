/*
 * Abstract TreeNode carrying one public AspectRatioMode cache, null until assigned.
 */
package unnamed;

public abstract class CachedValueHolder extends TreeNode
{
	public AspectRatioMode cachedValue = null;
}
