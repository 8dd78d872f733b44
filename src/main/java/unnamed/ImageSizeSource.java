/*
 * Answers camera size queries from a SizeCache. Supported sizes come straight from the cache. The
 * default size and the output size list both look up the cache entry for the given dynamic range
 * first, then read that entry's size data.
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ImageSizeSource implements CameraSizeSource {
    public final SizeCache cache;

    public ImageSizeSource(
            SizeCache cache,
            CameraCapabilitySource capabilities
    ) {
        this.cache = cache;
        // The capability source is queried once and its answer is dropped; it is not kept as a
        // field.
        capabilities.isReady();
    }

    @Override
    public final Set getSupportedSizes() {
        return cache.supportedSizes;
    }

    @Override
    public final Size getDefaultSize(
            Quality targetQuality,
            DynamicRange dynamicRange
    ) {
        SizeCache cache = this.cache;
        Intrinsics.checkNotNullParameter(targetQuality, "quality");
        CacheEntry entry = cache.findEntry(dynamicRange);
        if (entry != null) {
            SizeEntry sizeEntry = entry.findSize(targetQuality);
            if (sizeEntry != null) {
                return sizeEntry.sizeInfo.getSize();
            }
        }
        // Reached when no entry matches the dynamic range or the entry has no size for the
        // quality.
        return null;
    }

    @Override
    public final List getOutputSizes(DynamicRange dynamicRange) {
        SizeCache cache = this.cache;
        CacheEntry entry = cache.findEntry(dynamicRange);
        if (entry != null) {
            // The keys are copied into a new list in the map's iteration order, so the result is
            // separate from the cache entry.
            return new ArrayList<>(entry.sizes.keySet());
        }
        return EmptyItemList.INSTANCE;
    }
}
