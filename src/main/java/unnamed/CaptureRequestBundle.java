/*
 * Holds the inputs for one camera capture setup: output entries, lists of outputs, session tags
 * and extras, capture options, an optional InputConfiguration, an int flag field and a group
 * config. getItems turns the OutputConfig entries into a flat list of the surfaces they carry.
 * createEmpty builds a bundle with empty lists and default options, and null for the optional
 * parts.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class CaptureRequestBundle {
    /**
     * Holds the integers 1, 5 and 3 in that order. Arrays.asList makes the list fixed-size,
     * because the array backs it.
     */
    public static final List KNOWN_TYPES = Arrays.asList(new Integer[]{1, 5, 3});
    public final List extras;
    /**
     * Kept as the caller's own list, not wrapped, so changes the caller makes later still show up
     * in getItems.
     */
    public final ArrayList entries;
    public final List outputs;
    public final List sessionTags;
    public final EventListener2 parameters;
    public final int flags;
    public final OutputConfig group;
    public final CaptureOptions options;
    public final InputConfiguration inputConfig;

    public CaptureRequestBundle(ArrayList entries, ArrayList outputs, ArrayList sessionTags, ArrayList extras, CaptureOptions options, EventListener2 parameters, InputConfiguration inputConfig, int flags, OutputConfig group) {
        this.entries = entries;
        // These are unmodifiable views. Callers cannot change them through this object, but later
        // changes to the passed lists still show through.
        this.outputs = Collections.unmodifiableList(outputs);
        this.sessionTags = Collections.unmodifiableList(sessionTags);
        this.extras = Collections.unmodifiableList(extras);
        this.parameters = parameters;
        this.options = options;
        this.inputConfig = inputConfig;
        this.flags = flags;
        this.group = group;
    }

    /**
     * Builds a new list with each entry's surface followed by that entry's shared surfaces. For
     * example, entry A with shared surfaces a1 and a2, then entry B with none, gives [A.surface,
     * a1, a2, B.surface]. Every entry must be an OutputConfig or the cast throws
     * ClassCastException. With no entries the result is an empty unmodifiable list.
     */
    public final List getItems() {
        List items = new ArrayList();

        for (Object entry : this.entries) {
            OutputConfig item = (OutputConfig) entry;
            items.add(item.surface);

            for (OutputSurface sharedSurface : (List<OutputSurface>) item.sharedSurfaces) {
                items.add(sharedSurface);
            }
        }

        return Collections.unmodifiableList(items);
    }

    public static CaptureRequestBundle createEmpty() {
        ArrayList entries = new ArrayList();
        ArrayList outputs = new ArrayList(0);
        ArrayList sessionTags = new ArrayList(0);
        ArrayList extras = new ArrayList(0);
        HashSet parameters = new HashSet();
        OptionsBundle options = OptionsBundle.empty();
        ArrayList group = new ArrayList();
        ParameterMap inputConfig = ParameterSource.getDefault();
        Object flags = CaptureOptions.DEFAULT;
        ArrayList parametersCopy = new ArrayList(parameters);
        ValueFactory extrasCopy = ValueFactory.of(options);
        ArrayList entriesCopy = new ArrayList(group);
        ParameterMap optionsCopy = ParameterMap.EMPTY;
        ArrayMap valuesCopy = new ArrayMap();
        ArrayMap values = inputConfig.values;

        // Copies each key and value of the default map into a new ArrayMap, so the new options do
        // not hold that same map object.
        for (Object o : values.keySet()) {
            String key = (String) o;
            valuesCopy.put(key, values.get(key));
        }

        ParameterMap valuesMap = new ParameterMap(valuesCopy);
        CaptureOptions emptyOptions = new CaptureOptions(parametersCopy, extrasCopy, -1, entriesCopy, valuesMap);
        // No parameters listener, no input configuration, flags 0 and no group.
        return new CaptureRequestBundle(
                entries, outputs, sessionTags, extras, emptyOptions, null, null, 0, null
        );
    }
}
