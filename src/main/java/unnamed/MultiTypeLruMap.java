/*
 * Serves three caches from one LinkedHashMap subclass, with kind choosing the key and value types.
 * Kind 0 maps String to BoundingBox, 1 maps Long to CachedTile, and any other value maps
 * LineStakeCacheKey to List. Lookups and removals with a key or value of the wrong type return
 * false, null or the given default without consulting the map. Eviction goes through
 * removeEldestEntry, which LinkedHashMap checks after each insertion. Because accessOrder is true,
 * the eldest entry is the least recently accessed one.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.osmdroid.util.BoundingBox;

public final class MultiTypeLruMap extends LinkedHashMap {
    /**
     * Fixed at construction. Any value other than 0 or 1, such as 2, selects the LineStakeCacheKey
     * branch in every method.
     */
    public final int kind;

    public MultiTypeLruMap(int initialCapacity, float loadFactor, boolean accessOrder, int kind) {
        super(initialCapacity, loadFactor, accessOrder);
        this.kind = kind;
    }

    @Override
    public final boolean containsKey(Object obj) {
        switch (this.kind) {
            case 0:
                return !(obj instanceof String) ? false : super.containsKey((String) obj);
            case 1:
                return !(obj instanceof Long) ? false : super.containsKey((Long) obj);
            default:
                return !(obj instanceof LineStakeCacheKey) ? false : super.containsKey((LineStakeCacheKey) obj);
        }
    }

    @Override
    public final boolean containsValue(Object obj) {
        switch (this.kind) {
            case 0:
                return !(obj instanceof BoundingBox) ? false : super.containsValue((BoundingBox) obj);
            case 1:
                return !(obj instanceof CachedTile) ? false : super.containsValue((CachedTile) obj);
            default:
                return !(obj instanceof List) ? false : super.containsValue((List) obj);
        }
    }

    @Override
    public final Object get(Object obj) {
        switch (this.kind) {
            case 0:
                return !(obj instanceof String) ? null : (BoundingBox) super.get((String) obj);
            case 1:
                return !(obj instanceof Long) ? null : (CachedTile) super.get((Long) obj);
            default:
                return !(obj instanceof LineStakeCacheKey) ? null : (List) super.get((LineStakeCacheKey) obj);
        }
    }

    @Override
    public final Object getOrDefault(Object obj, Object defaultValue) {
        switch (this.kind) {
            case 0:
                // A key of the wrong type returns defaultValue unchanged. With a matching key, a
                // defaultValue of the wrong type fails its cast with ClassCastException.
                return obj instanceof String ? (BoundingBox) super.getOrDefault((String) obj, (BoundingBox) defaultValue) : defaultValue;
            case 1:
                return obj instanceof Long ? (CachedTile) super.getOrDefault((Long) obj, (CachedTile) defaultValue) : defaultValue;
            default:
                return obj instanceof LineStakeCacheKey ? (List) super.getOrDefault((LineStakeCacheKey) obj, (List) defaultValue) : defaultValue;
        }
    }

    @Override
    public final Object remove(Object obj) {
        switch (this.kind) {
            case 0:
                return !(obj instanceof String) ? null : (BoundingBox) super.remove((String) obj);
            case 1:
                return !(obj instanceof Long) ? null : (CachedTile) super.remove((Long) obj);
            default:
                return !(obj instanceof LineStakeCacheKey) ? null : (List) super.remove((LineStakeCacheKey) obj);
        }
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        switch (this.kind) {
            case 0:
                // The caps are 1024, 256 and 512 entries. For kind 1, inserting a 257th entry
                // makes size 257 > 256, so the eldest is dropped and 256 remain.
                return super.size() > 1024;
            case 1:
                return super.size() > 256;
            default:
                return super.size() > 512;
        }
    }

    @Override
    public final boolean remove(Object obj, Object value) {
        switch (this.kind) {
            case 0:
                // Removes an entry only when both key and value have the branch's types and the
                // current mapping equals the given value.
                return (obj instanceof String) && (value instanceof BoundingBox) && super.remove((String) obj, (BoundingBox) value);
            case 1:
                return (obj instanceof Long) && (value instanceof CachedTile) && super.remove((Long) obj, (CachedTile) value);
            default:
                return (obj instanceof LineStakeCacheKey) && (value instanceof List) && super.remove((LineStakeCacheKey) obj, (List) value);
        }
    }
}
