/*
 * Interface for reporting supported sizes and output sizes per dynamic range, with one shared
 * implementation instance.
 */
package unnamed;

import android.util.Size;

import java.util.List;
import java.util.Set;

public interface CameraSizeSource {
    public static final CameraSizeSourceImpl CAMERA_SIZE_SOURCE = new CameraSizeSourceImpl();

    Set getSupportedSizes();

    List getOutputSizes(DynamicRange dynamicRange);

    default Size getDefaultSize(VideoCapabilities videoCapabilities, DynamicRange dynamicRange) {
        // Default yields null, meaning no default size is reported.
        return null;
    }
}
