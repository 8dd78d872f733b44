/*
 * Process-wide LruCache shared through static fields. It has a maximum size of 96 under LruCache's
 * default per-entry size of one, so it holds up to 96 entries.
 */
package unnamed;

import android.util.LruCache;

public final class ThumbnailCache {
    public static final ThumbnailCache instance = new ThumbnailCache();

    public static final LruCache cache = new LruCache(96);
}
