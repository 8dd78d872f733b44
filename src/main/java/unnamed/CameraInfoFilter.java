package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CameraInfoFilter implements CameraInfoSelector {
    public final int lensFacing;

    public CameraInfoFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    @Override // unnamed.CameraInfoSelector
    public final List filter(List list) {
        // Returns a new list in input order; an empty input gives an empty list.
        ArrayList matching = new ArrayList<>();
        for (CameraDescriptor cameraInfo : (List<CameraDescriptor>) list) {
            // Each entry's type is checked before its lens facing is compared.
            ComparatorUtils.require("The camera info doesn't contain internal implementation.", cameraInfo instanceof CameraCapabilitySource);
            if (cameraInfo.getLensFacing() == this.lensFacing) {
                matching.add(cameraInfo);
            }
        }
        return matching;
    }
}
