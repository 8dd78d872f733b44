/*
 * Builds one default d00 capture config when constructed. It has no surfaces, options created from
 * a fresh ConfigWrapper, no callbacks and a copy of a fresh tag map, with -1 passed as the integer
 * argument.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class DefaultCaptureConfigHolder {
    public final d00 config;

    public DefaultCaptureConfigHolder() {
        HashSet surfaces = new HashSet<>();
        ConfigWrapper options = ConfigWrapper.create();
        ArrayList callbacks = new ArrayList<>();
        TagMap tags = TagMapFactory.create();
        Object defaultOption = d00.f;
        ArrayList surfaceList = new ArrayList<>(surfaces);
        ConfigFactory frozenOptions = ConfigFactory.create(options);
        ArrayList callbackList = new ArrayList<>(callbacks);
        TagMap defaultTags = TagMap.DEFAULT;
        ArrayMap map = new ArrayMap<>();
        ArrayMap entries = tags.entries;
        // Copies each tag entry into a new ArrayMap, so the config's TagMap uses its own map
        // instance and not the factory's.
        for (String key : (Set<String>) entries.keySet()) {
            map.put(key, entries.get(key));
        }
        TagMap tagCopy = new TagMap(map);
        // The arguments run in order: surfaces, options, the integer, callbacks and then tags.
        this.config = new d00(surfaceList, frozenOptions, -1, callbackList, tagCopy);
    }
}
