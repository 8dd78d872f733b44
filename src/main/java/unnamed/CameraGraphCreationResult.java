/*
 * Immutable value holder that pairs a graph configuration with a map of stream configurations.
 * Equality, hash and text form all use both fields.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class CameraGraphCreationResult {
    public final GraphConfig config;
    public final Map streamConfigMap;

    public CameraGraphCreationResult(GraphConfig graphConfig, Map map) {
        this.config = graphConfig;
        this.streamConfigMap = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraGraphCreationResult)) {
            return false;
        }
        CameraGraphCreationResult cameraGraphCreationResult = (CameraGraphCreationResult) obj;
        // Intrinsics.areEqual compares the fields with equals and treats two nulls as equal.
        return Intrinsics.areEqual(this.config, cameraGraphCreationResult.config) && Intrinsics.areEqual(this.streamConfigMap, cameraGraphCreationResult.streamConfigMap);
    }

    @Override
    public final int hashCode() {
        // The config hash is multiplied by 31 and the map hash is added. For example, a config
        // hash of 2 and a map hash of 5 give 67.
        return this.streamConfigMap.hashCode() + (this.config.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CameraGraphCreationResult(config=" + this.config + ", streamConfigMap=" + this.streamConfigMap + ")";
    }
}
