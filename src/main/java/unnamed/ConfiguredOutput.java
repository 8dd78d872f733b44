/*
 * Record tying a stream id to a deferrable surface and an output graph. It is compared field by
 * field and printed with the stream id passed through StreamIdFormatter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConfiguredOutput {

    public final Identifiable deferrableSurface;
    public final int streamId;

    public final OutputGraph graph;

    public ConfiguredOutput(int streamId, Identifiable deferrableSurface, OutputGraph graph) {
        // Only deferrableSurface is checked for null at construction.
        Intrinsics.checkNotNullParameter(deferrableSurface, "deferrableSurface");
        this.streamId = streamId;
        this.deferrableSurface = deferrableSurface;
        this.graph = graph;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfiguredOutput)) {
            return false;
        }
        ConfiguredOutput configuredOutput = (ConfiguredOutput) other;
        return this.streamId == configuredOutput.streamId
                && Intrinsics.areEqual(this.deferrableSurface, configuredOutput.deferrableSurface)
                && Intrinsics.areEqual(this.graph, configuredOutput.graph);
    }

    /**
     * Standard fold with multiplier 31. For streamId 2, a surface hash of 10 and a graph hash of
     * 5, the result is (2*31+10)*31+5 = 2237.
     */
    public int hashCode() {
        int result = Integer.hashCode(streamId);
        result = result * 31 + deferrableSurface.hashCode();
        result = result * 31 + graph.hashCode();
        return result;
    }

    public String toString() {
        return "ConfiguredOutput(streamId=" + StreamIdFormatter.streamName(this.streamId) + ", deferrableSurface=" + this.deferrableSurface + ", graph=" + this.graph + ")";
    }
}
