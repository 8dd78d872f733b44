/*
 * Holds three Size values and six LinkedHashMap fields, and gives value-based equals, hashCode and
 * toString across all nine in declaration order.
 */
package unnamed;

import android.util.Size;

import java.util.LinkedHashMap;

public final class SurfaceSizeDefinition {
    public final Size analysisSize;
    public final LinkedHashMap s720pSizeMap;
    public final Size previewSize;
    public final LinkedHashMap s1440pSizeMap;
    public final Size recordSize;
    public final LinkedHashMap maximumSizeMap;
    public final LinkedHashMap maximum4x3SizeMap;
    public final LinkedHashMap maximum16x9SizeMap;
    public final LinkedHashMap ultraMaximumSizeMap;

    public SurfaceSizeDefinition(Size size, LinkedHashMap map, Size size2, LinkedHashMap map2, Size size3, LinkedHashMap map3, LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2,
                                 LinkedHashMap linkedHashMap3) {
        // Only analysisSize is null-checked; the other eight are stored as given. A null among
        // them in this instance makes equals or hashCode throw NullPointerException, while
        // toString prints it as null.
        if (size == null) {
            throw new NullPointerException("Null analysisSize");
        }
        this.analysisSize = size;
        // The maps are kept by reference rather than copied, so a caller who later changes one
        // also changes this object's equals and hashCode results.
        this.s720pSizeMap = map;
        this.previewSize = size2;
        this.s1440pSizeMap = map2;
        this.recordSize = size3;
        this.maximumSizeMap = map3;
        this.maximum4x3SizeMap = linkedHashMap;
        this.maximum16x9SizeMap = linkedHashMap2;
        this.ultraMaximumSizeMap = linkedHashMap3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SurfaceSizeDefinition) {
            SurfaceSizeDefinition surfaceSizeDefinition = (SurfaceSizeDefinition) obj;
            // Map equality compares entries and ignores insertion order, so two definitions
            // holding the same entries in a different order are equal.
            if (this.analysisSize.equals(surfaceSizeDefinition.analysisSize) && this.s720pSizeMap.equals(surfaceSizeDefinition.s720pSizeMap) && this.previewSize.equals(surfaceSizeDefinition.previewSize) && this.s1440pSizeMap.equals(surfaceSizeDefinition.s1440pSizeMap) && this.recordSize.equals(surfaceSizeDefinition.recordSize) && this.maximumSizeMap.equals(surfaceSizeDefinition.maximumSizeMap) && this.maximum4x3SizeMap.equals(surfaceSizeDefinition.maximum4x3SizeMap) && this.maximum16x9SizeMap.equals(surfaceSizeDefinition.maximum16x9SizeMap) && this.ultraMaximumSizeMap.equals(surfaceSizeDefinition.ultraMaximumSizeMap))
                return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR analysisSize's hash with 1000003 and multiply by 1000003, then for each field
        // through maximum16x9SizeMap XOR its hash in and multiply again; ultraMaximumSizeMap is
        // XORed last with no multiply. For example, an analysisSize hash of 0 starts at 1000003 *
        // 1000003, which wraps in int arithmetic.
        return this.ultraMaximumSizeMap.hashCode() ^ ((((((((((((((((this.analysisSize.hashCode() ^ 1000003) * 1000003) ^ this.s720pSizeMap.hashCode()) * 1000003) ^ this.previewSize.hashCode()) * 1000003) ^ this.s1440pSizeMap.hashCode()) * 1000003) ^ this.recordSize.hashCode()) * 1000003) ^ this.maximumSizeMap.hashCode()) * 1000003) ^ this.maximum4x3SizeMap.hashCode()) * 1000003) ^ this.maximum16x9SizeMap.hashCode()) * 1000003);
    }

    @Override
    public final String toString() {
        return "SurfaceSizeDefinition{analysisSize=" + this.analysisSize + ", s720pSizeMap=" + this.s720pSizeMap + ", previewSize=" + this.previewSize + ", s1440pSizeMap=" + this.s1440pSizeMap + ", recordSize=" + this.recordSize + ", maximumSizeMap=" + this.maximumSizeMap + ", maximum4x3SizeMap=" + this.maximum4x3SizeMap + ", maximum16x9SizeMap=" + this.maximum16x9SizeMap + ", ultraMaximumSizeMap=" + this.ultraMaximumSizeMap + "}";
    }
}
