/*
 * Describes a feature with an enabled flag, timestamp, geometry and property map.
 */
package unnamed;

import java.util.Map;

public interface FeatureRecord extends FeatureIdentity, CameraDeviceStateCallback {

    boolean isEnabled();

    long getTimestamp();

    StreamRequest getGeometry();

    Map getProperties();
}
