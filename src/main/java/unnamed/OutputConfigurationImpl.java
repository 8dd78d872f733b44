/*
 * Wraps a camera2 OutputConfiguration behind the CameraDeviceStateCallback interface. Through
 * unwrap, a caller can retrieve the wrapped configuration by its type key, and addSurface forwards
 * surfaces to it.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.view.Surface;
import kotlin.jvm.internal.Intrinsics;

public final class OutputConfigurationImpl implements CameraDeviceStateCallback {
    public final OutputConfiguration outputConfiguration;

    public OutputConfigurationImpl(OutputConfiguration outputConfiguration) {
        this.outputConfiguration = outputConfiguration;
        this.outputConfiguration.getSurface();
    }

    public void addSurface(Surface surface) {
        Intrinsics.checkNotNullParameter(surface, "surface");
        int apiLevel = Build.VERSION.SDK_INT;
        // OutputConfiguration.addSurface exists only from API 26, so lower levels fail at once
        // with an IllegalStateException that names the running level.
        if (apiLevel < 26) {
            String str = CollectionUtils2.concat("addSurface is not supported on API ", apiLevel, " (requires API 26)");
            throw new IllegalStateException(str.toString());
        }
        if (apiLevel >= 26) {
            this.outputConfiguration.addSurface(surface);
        }
    }

    @Override
    public Object unwrap(TypeKey type) {
        // Returns the wrapped object only when asked for OutputConfiguration's type key; any other
        // key gives null.
        if (type.equals(xx2.a(OutputConfiguration.class))) {
            return this.outputConfiguration;
        }
        return null;
    }

    @Override
    public String toString() {
        return this.outputConfiguration.toString();
    }
}
