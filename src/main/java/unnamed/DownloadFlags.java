/*
 * Holds two per-thread boolean flags, each starting false, that the tile downloader sets and
 * resets around its nested ancestor-tile downloads.
 */
package unnamed;

public abstract class DownloadFlags {

	public static final ThreadLocalFlag inTileFetch = new ThreadLocalFlag(() -> Boolean.FALSE, 0);
	public static final ThreadLocalFlag fallbackSuppressed = new ThreadLocalFlag(() -> Boolean.FALSE, 1);
}
