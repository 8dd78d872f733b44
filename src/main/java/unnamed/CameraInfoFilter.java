/*
 * Camera filter that returns a new list holding, in input order, only the cameras whose lens
 * facing equals the value given to the constructor. The input list is left unchanged, and empty
 * input gives an empty list.
 */
package unnamed;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.core.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class CameraInfoFilter implements CameraFilter {
    public final int lensFacing;

    public CameraInfoFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    @Override // unnamed.CameraInfoSelector
    public final List filter(List list) {
        ArrayList matching = new ArrayList<>();
        for (CameraInfo cameraInfo : (List<CameraInfo>) list) {
            // Every entry is checked before its facing is compared, so a non-internal entry throws
            // IllegalArgumentException even if it would not have matched.
            Preconditions.checkArgument(cameraInfo instanceof CameraInfoInternal, "The camera info doesn't contain internal implementation.");
            if (cameraInfo.getLensFacing() == this.lensFacing) {
                matching.add(cameraInfo);
            }
        }
        return matching;
    }
}
