/*
 * Request description holding output streams, parameter and extra maps, listeners, an optional
 * template and an optional callback set. The second constructor fills defaults chosen by a
 * bitmask.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class StreamRequest {
    public final InputRequest callbackSet;
    public final List listeners;
    public final Map parameters;
    public final Map extras;
    public final RequestTemplate template;
    public final List streams;

    /**
     * Parameters, extras and listeners must be non-null; streams, template and callback set are
     * not checked.
     */
    public StreamRequest(List streams, Map parameters, Map extras, List listeners, RequestTemplate template, InputRequest callbackSet) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        Intrinsics.checkNotNullParameter(extras, "extras");
        Intrinsics.checkNotNullParameter(listeners, "listeners");
        this.streams = streams;
        this.parameters = parameters;
        this.extras = extras;
        this.listeners = listeners;
        this.template = template;
        this.callbackSet = callbackSet;
    }

    @Override
    public final String toString() {
        RequestTemplate requestTemplate = this.template;
        // The template part is left out when the template is null; e.g.
        // "Request(streams=[s1])@1b6d3586", with the hash in hex.
        String templateText = requestTemplate == null ? "" : ", template=" + RequestTemplate.describe(requestTemplate.id);
        return "Request(streams=" + this.streams + templateText + ")@" + Integer.toHexString(hashCode());
    }

    public StreamRequest(List streams, LinkedHashMap parameters, LinkedHashMap extras, ArrayList listeners, RequestTemplate template, int mask) {
        // Mask bit 2 swaps in the empty map for parameters, bit 4 for extras, bit 8 the empty list
        // for listeners, and bit 16 drops the template. e.g. mask 6 empties both maps but keeps
        // listeners and template. The callback set is always null on this path.
        this(streams, (mask & 2) != 0 ? EmptyMapSingleton.INSTANCE : parameters, (mask & 4) != 0 ? EmptyMapSingleton.INSTANCE : extras, (mask & 8) != 0 ? EmptyFieldList.INSTANCE : listeners, (mask & 16) != 0 ? null : template, (InputRequest) null);
    }
}
