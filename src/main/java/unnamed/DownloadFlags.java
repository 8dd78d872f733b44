package unnamed;

public abstract class DownloadFlags {

	/**
	 * Thread-local, so a fallback fetch on one download thread leaves the others' flags untouched.
	 */
	public static final ThreadLocalFlag inTileFetch = new ThreadLocalFlag(new FlagInitializer(), 0);
	public static final ThreadLocalFlag fallbackSuppressed = new ThreadLocalFlag(new FlagInitializer(), 1);
}
