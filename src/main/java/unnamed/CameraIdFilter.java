/*
 * Narrows a list of camera descriptions according to type, with the meaning of target depending on
 * the branch: a String id for types 0 and 1, and a CameraCapabilitySource otherwise. In the first
 * two branches each camera is unwrapped independently, and any failure counts as no match, so a
 * single bad camera never aborts the filtering. The last branch stops at the first camera whose
 * device id matches, and it fails outright when none does.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CameraIdFilter implements CameraListFilter {
    public final int type;
    public final Object target;

    public CameraIdFilter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // Cases 0 and 1 keep the cameras whose Camera2 id equals the target id;
    // the default case returns only the camera with the target camera's id.
    @Override
    public final List filter(List cameras) {
        switch (this.type) {
            case 0:
                String camera2CameraId = (String) this.target;
                // A null list throws here, while an empty list simply yields an empty result.
                Intrinsics.checkNotNull(cameras);
                List filteredCameras = new ArrayList();
                Iterator cameraInfos = cameras.iterator();

                while (cameraInfos.hasNext()) {
                    Object originalCameraInfo = cameraInfos.next();
                    CameraDetails cameraInfo = (CameraDetails) originalCameraInfo;
                    Object cameraResult;
                    try {
                        Intrinsics.checkNotNull(cameraInfo);
                        // A null from resolveImplementation is converted into an exception, so the
                        // catch below handles a failed unwrap the same way as any other error.
                        Camera2Details camera2CameraInfo = (Camera2Details) MapUiUtils.resolveImplementation(cameraInfo, KClassFactory.classOf(Camera2Details.class));
                        if (camera2CameraInfo == null) {
                            String message = "Could not unwrap " + cameraInfo + " as Camera2CameraInfo!";
                            throw new IllegalArgumentException(message.toString());
                        }

                        // The comparison tolerates null ids and yields true only on exact
                        // equality.
                        cameraResult = Intrinsics.areEqual(camera2CameraInfo.cameraId, camera2CameraId);
                    } catch (Throwable e) {
                        // Any Throwable, including the IllegalArgumentException thrown above, is
                        // wrapped as a failure value instead of propagating.
                        cameraResult = ResultUtils.createFailure(e);
                    }

                    Boolean idBooleanResult = Boolean.FALSE;
                    // A failure collapses to false, so that camera is excluded. Example: [A with
                    // id "0", B that cannot be unwrapped, C with id "1"] filtered with target "1"
                    // gives [C].
                    if (cameraResult instanceof FailureResult) {
                        cameraResult = idBooleanResult;
                    }

                    if ((Boolean) cameraResult) {
                        // The original list element is kept, not its unwrapped Camera2 details,
                        // and cameras keep their input order.
                        filteredCameras.add(originalCameraInfo);
                    }
                }

                return filteredCameras;
            case 1:
                // Behaves the same as type 0 and builds a new list, leaving the input untouched.
                camera2CameraId = (String) this.target;
                Intrinsics.checkNotNull(cameras);
                List arrayList = new ArrayList();
                Iterator iterator2 = cameras.iterator();

                while (iterator2.hasNext()) {
                    Object originalCameraInfo = iterator2.next();
                    CameraDetails cameraInfo = (CameraDetails) originalCameraInfo;
                    Object cameraResult;
                    try {
                        Intrinsics.checkNotNull(cameraInfo);
                        Camera2Details camera2CameraInfo = (Camera2Details) MapUiUtils.resolveImplementation(cameraInfo, KClassFactory.classOf(Camera2Details.class));
                        if (camera2CameraInfo == null) {
                            String message = "Could not unwrap " + cameraInfo + " as Camera2CameraInfo!";
                            throw new IllegalArgumentException(message.toString());
                        }

                        cameraResult = Intrinsics.areEqual(camera2CameraInfo.cameraId, camera2CameraId);
                    } catch (Throwable e) {
                        cameraResult = ResultUtils.createFailure(e);
                    }

                    Boolean falseResult = Boolean.FALSE;
                    if (cameraResult instanceof FailureResult) {
                        cameraResult = falseResult;
                    }

                    if ((Boolean) cameraResult) {
                        arrayList.add(originalCameraInfo);
                    }
                }

                return arrayList;
            default:
                // Here target must be a CameraCapabilitySource; a different type fails with
                // ClassCastException.
                camera2CameraId = ((CameraCapabilitySource) this.target).getDeviceId();
                Iterator cameraInfos2 = cameras.iterator();

                while (cameraInfos2.hasNext()) {
                    CameraDetails candidate = (CameraDetails) cameraInfos2.next();
                    // Each candidate is checked for being a CameraCapabilitySource before the cast
                    // on the next line.
                    ComparatorUtils.checkArgument(candidate instanceof CameraCapabilitySource);

                    if (((CameraCapabilitySource) candidate).getDeviceId().equals(camera2CameraId)) {
                        // The search stops at the first match, so later cameras with the same id
                        // are ignored; the returned list is an immutable single-element list.
                        return Collections.singletonList(candidate);
                    }
                }

                // Reached when no camera matches, including when the list is empty.
                throw new IllegalStateException(CollectionUtils2.concat("Unable to find camera with id ", camera2CameraId, " from list of available cameras."));
        }
    }
}
