/*
 * Picks a wide-angle (below 1x) zoom target for a CameraX camera, and also holds UTF-8 decode,
 * encode and validation routines plus two small Android resource helpers. discoverWideAngleLens
 * gathers WideAngleLensCandidate values from several places: the zoom state, the Camera2
 * characteristics of the camera, other back-facing camera ids and physical sub-cameras. It then
 * passes the list to selectZoomCandidate. getPrimaryFocalRatio, getCropFactor and
 * getLogicalZoomCandidate turn focal lengths and sensor width into the zoom ratios it compares.
 * The UTF-8 methods are instance methods that branch on the mode field, so an instance stays
 * either array-based or UnsafeMemory-based for its whole life.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Range;
import android.util.SizeF;

import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.ZoomState;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;

import java.nio.charset.Charset;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;

public final class CameraLensUtil {
    // 0 selects the array-based UTF-8 routines, any other value the unsafe-memory ones
    public final int mode;

    public CameraLensUtil(int mode) {
        this.mode = mode;
    }

    /**
     * Returns the chosen below-1x candidate, or a fixed 0.6 logical-zoom candidate when nothing
     * concrete is found but the camera can still zoom out, or null. Most lookups that can fail
     * (unwrapping the CameraInfo, reading characteristics) are caught one at a time and turned
     * into null, so one unreadable camera only drops its own candidates. A null cameraManager
     * disables every source that needs Camera2 characteristics. minZoomOverride, when given,
     * replaces the ZoomState minimum in the lens-switch decision.
     */
    public static final WideAngleLensCandidate discoverWideAngleLens(CameraInfo cameraInfo, List availableCameraInfos, CameraManager cameraManager, Float minZoomOverride) {
        try {
            Float fallbackMinZoom = minZoomOverride;
            Object idResult;
            // Camera2CameraInfo.from exposes the Camera2 id behind the CameraX camera. An unwrap
            // failure is stored as a FailureResult and becomes a null id on the next line.
            try {
                Camera2CameraInfo camera2CameraInfo = Camera2CameraInfo.from(cameraInfo);
                if (camera2CameraInfo == null) {
                    throw new IllegalArgumentException("Could not unwrap " + cameraInfo + " as Camera2CameraInfo!");
                }
                idResult = camera2CameraInfo.getCameraId();
            } catch (Throwable th) {
                idResult = ResultUtils.failure(th);
            }
            String cameraId = (String) (idResult instanceof FailureResult ? null : idResult);
            CameraCharacteristics cameraCharacteristics;
            // Characteristics are fetched only when there is both an id and a manager.
            // cameraCharacteristics is read again only by the fallback check near the end.
            if (cameraId != null) {
                Object characteristicsResult;
                if (cameraManager != null) {
                    try {
                        characteristicsResult = cameraManager.getCameraCharacteristics(cameraId);
                    } catch (Throwable th) {
                        characteristicsResult = ResultUtils.failure(th);
                    }
                } else {
                    characteristicsResult = null;
                }
                cameraCharacteristics = (CameraCharacteristics) (characteristicsResult instanceof FailureResult ? null : characteristicsResult);
            } else {
                cameraCharacteristics = null;
            }
            // Resolves the same camera a second time. defaultCameraId and defaultCharacteristics
            // drive all candidate gathering, the hidden-camera probe and the log line.
            Object defaultIdResult;
            try {
                Camera2CameraInfo camera2CameraInfo = Camera2CameraInfo.from(cameraInfo);
                if (camera2CameraInfo == null) {
                    throw new IllegalArgumentException("Could not unwrap " + cameraInfo + " as Camera2CameraInfo!");
                }
                defaultIdResult = camera2CameraInfo.getCameraId();
            } catch (Throwable th) {
                defaultIdResult = ResultUtils.failure(th);
            }
            String defaultCameraId = (String) (defaultIdResult instanceof FailureResult ? null : defaultIdResult);
            CameraCharacteristics defaultCharacteristics;
            if (defaultCameraId != null) {
                Object characteristicsResult;
                if (cameraManager != null) {
                    try {
                        characteristicsResult = cameraManager.getCameraCharacteristics(defaultCameraId);
                    } catch (Throwable th) {
                        characteristicsResult = ResultUtils.failure(th);
                    }
                } else {
                    characteristicsResult = null;
                }
                defaultCharacteristics = (CameraCharacteristics) (characteristicsResult instanceof FailureResult ? null : characteristicsResult);
            } else {
                defaultCharacteristics = null;
            }
            // minZoom is the override when one is given. Otherwise it is the current ZoomState
            // minimum, which is null when the LiveData holds no value yet.
            Float minZoom;
            if (minZoomOverride == null) {
                ZoomState initialZoomState = (ZoomState) cameraInfo.getZoomState().getValue();
                if (initialZoomState != null) {
                    minZoom = initialZoomState.getMinZoomRatio();
                } else {
                    minZoom = null;
                }
            } else {
                minZoom = fallbackMinZoom;
            }
            // preferLensSwitch is true when the logical zoom cannot go below 1x. For example,
            // minZoom 1.0 gives true, while 0.6 or null gives false. It picks the ordering in
            // selectZoomCandidate and gates the hidden-camera probe.
            boolean preferLensSwitch = minZoom != null && minZoom >= 0.99f;
            List candidates = CollectionsKt.createListBuilder();
            // Only ratios under the 0.99 threshold count as wide-angle. An override of 1.0 adds no
            // candidate here but still set minZoom above.
            if (minZoomOverride != null && minZoomOverride.floatValue() < 0.99f) {
                candidates.add(new WideAngleLensCandidate(minZoomOverride.floatValue()));
            }
            // Reads the ZoomState again rather than reusing minZoom, so the state's minimum is
            // offered as a candidate even when an override was given.
            ZoomState zoomState = (ZoomState) cameraInfo.getZoomState().getValue();
            if (zoomState != null) {
                float zoomStateMin = zoomState.getMinZoomRatio();
                if (zoomStateMin < 0.99f) {
                    candidates.add(new WideAngleLensCandidate(zoomStateMin));
                }
            }
            if (defaultCharacteristics != null) {
                WideAngleLensCandidate logicalZoomCandidate;
                // On API 30+ the lower bound of CONTROL_ZOOM_RATIO_RANGE is used first. If that
                // bound is missing or not below 0.99, or on older releases, the ratio between the
                // default camera's own focal lengths is tried instead.
                if (Build.VERSION.SDK_INT >= 30) {
                    Range<Float> range = defaultCharacteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
                    Float lower = range != null ? range.getLower() : null;
                    if (lower != null && lower < 0.99f) {
                        logicalZoomCandidate = new WideAngleLensCandidate(lower);
                    } else {
                        logicalZoomCandidate = getLogicalZoomCandidate(defaultCharacteristics);
                    }
                } else {
                    logicalZoomCandidate = getLogicalZoomCandidate(defaultCharacteristics);
                }
                if (logicalZoomCandidate != null) {
                    candidates.add(logicalZoomCandidate);
                }
            }
            // Each CameraInfo in availableCameraInfos is passed through ConfigurableLambda, which
            // is built from the list being filled and defaultCameraId. Null results are dropped
            // and the rest are appended.
            Iterator sequenceIterator = SequencesKt.mapNotNull(CollectionsKt.asSequence(availableCameraInfos), new ConfigurableLambda(candidates, defaultCameraId)).iterator();
            while (sequenceIterator.hasNext()) {
                candidates.add((WideAngleLensCandidate) sequenceIterator.next());
            }
            // Other back-facing cameras exposed directly in the camera id list
            if (defaultCameraId != null && cameraManager != null) {
                Object ratioResult;
                try {
                    // The default camera's primary focal ratio is the reference that each other
                    // camera's crop factor is divided by. If it cannot be computed, no independent
                    // candidates are made.
                    CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(defaultCameraId);
                    Intrinsics.checkNotNullExpressionValue(characteristics, "getCameraCharacteristics(...)");
                    ratioResult = getPrimaryFocalRatio(characteristics);
                } catch (Throwable th) {
                    ratioResult = ResultUtils.failure(th);
                }
                Float primaryFocalRatio = (Float) (ratioResult instanceof FailureResult ? null : ratioResult);
                WideAngleLensCandidate independentCandidate;
                if (primaryFocalRatio != null) {
                    float ratio = primaryFocalRatio;
                    // The id list is read outside any per-step catch, so a failure here reaches
                    // the outer catch and is rethrown.
                    String[] cameraIdList = cameraManager.getCameraIdList();
                    Intrinsics.checkNotNullExpressionValue(cameraIdList, "getCameraIdList(...)");
                    ArrayList independentCandidates = new ArrayList();
                    // Skips the default camera itself and any id whose characteristics cannot be
                    // read.
                    for (String otherId : cameraIdList) {
                        WideAngleLensCandidate candidate = null;
                        if (!Intrinsics.areEqual(otherId, defaultCameraId)) {
                            Object otherResult;
                            try {
                                otherResult = cameraManager.getCameraCharacteristics(otherId);
                            } catch (Throwable th) {
                                otherResult = ResultUtils.failure(th);
                            }
                            if (otherResult instanceof FailureResult) {
                                otherResult = null;
                            }
                            CameraCharacteristics otherCharacteristics = (CameraCharacteristics) otherResult;
                            if (otherCharacteristics != null) {
                                Integer lensFacing = otherCharacteristics.get(CameraCharacteristics.LENS_FACING);
                                // 1 is CameraCharacteristics.LENS_FACING_BACK, so front and
                                // external cameras are ignored.
                                if (lensFacing != null && lensFacing.intValue() == 1) {
                                    Float cropFactor = getCropFactor(otherCharacteristics);
                                    if (cropFactor != null) {
                                        // The zoom ratio is the other camera's crop factor over
                                        // the default camera's ratio. For example, 1.6 mm / 5.6 mm
                                        // = 0.286 against 5.6 mm / 6.4 mm = 0.875 gives about
                                        // 0.33x.
                                        candidate = new WideAngleLensCandidate(CameraSource.INDEPENDENT_CAMERA, cropFactor / ratio, otherId);
                                    }
                                }
                            }
                        }
                        if (candidate != null) {
                            independentCandidates.add(candidate);
                        }
                    }
                    // Only the best independent camera is added, chosen by the same rule as the
                    // final pick. The result is null when none is below 0.99.
                    independentCandidate = selectZoomCandidate(independentCandidates, preferLensSwitch);
                } else {
                    independentCandidate = null;
                }
                if (independentCandidate != null) {
                    candidates.add(independentCandidate);
                }
            }
            // One shared empty list is used wherever a source yields nothing, both for candidate
            // lists and for the logged id and focal-length lists.
            List empty = CollectionsKt.emptyList();
            // Physical cameras behind the logical default camera
            if (defaultCharacteristics != null && cameraManager != null) {
                WideAngleLensCandidate physicalCandidate;
                // getPhysicalCameraIds needs API 28, so older releases get no physical-camera
                // candidate.
                if (Build.VERSION.SDK_INT < 28) {
                    physicalCandidate = null;
                } else {
                    Object physicalResult;
                    // Any throw in this block, including reading the physical id set, is caught
                    // below and results in no physical candidate.
                    try {
                        Float primaryFocalRatio = getPrimaryFocalRatio(defaultCharacteristics);
                        if (primaryFocalRatio == null) {
                            physicalResult = null;
                        } else {
                            float ratio = primaryFocalRatio;
                            Set<String> physicalCameraIds = defaultCharacteristics.getPhysicalCameraIds();
                            Intrinsics.checkNotNullExpressionValue(physicalCameraIds, "getPhysicalCameraIds(...)");
                            ArrayList physicalCandidates = new ArrayList();
                            for (String physicalId : physicalCameraIds) {
                                Object characteristicsResult;
                                try {
                                    characteristicsResult = cameraManager.getCameraCharacteristics(physicalId);
                                } catch (Throwable th) {
                                    characteristicsResult = ResultUtils.failure(th);
                                }
                                if (characteristicsResult instanceof FailureResult) {
                                    characteristicsResult = null;
                                }
                                CameraCharacteristics physicalCharacteristics = (CameraCharacteristics) characteristicsResult;
                                Iterable lensCandidates;
                                if (physicalCharacteristics == null) {
                                    lensCandidates = empty;
                                } else {
                                    // Each readable physical camera can give two candidates tagged
                                    // with its id. One comes from its shortest focal length scaled
                                    // against the default camera's primary ratio. The other comes
                                    // from the spread of its own focal lengths.
                                    List lensList = CollectionsKt.createListBuilder();
                                    Float cropFactor = getCropFactor(physicalCharacteristics);
                                    if (cropFactor != null) {
                                        lensList.add(new WideAngleLensCandidate(CameraSource.PHYSICAL_CAMERA, cropFactor / ratio, physicalId));
                                    }
                                    WideAngleLensCandidate logicalCandidate = getLogicalZoomCandidate(physicalCharacteristics);
                                    if (logicalCandidate != null) {
                                        lensList.add(new WideAngleLensCandidate(CameraSource.PHYSICAL_CAMERA, logicalCandidate.zoomRatio, physicalId));
                                    }
                                    lensCandidates = CollectionsKt.build(lensList);
                                }
                                CollectionsKt.addAll(physicalCandidates, lensCandidates);
                            }
                            // As with independent cameras, only the best physical candidate is
                            // kept for the final list.
                            physicalResult = selectZoomCandidate(physicalCandidates, preferLensSwitch);
                        }
                    } catch (Throwable th) {
                        physicalResult = ResultUtils.failure(th);
                    }
                    physicalCandidate = (WideAngleLensCandidate) (physicalResult instanceof FailureResult ? null : physicalResult);
                }
                if (physicalCandidate != null) {
                    candidates.add(physicalCandidate);
                }
            }
            // The final pick looks at every gathered candidate at once. If none is under 0.99,
            // selected stays null and the probe below may run.
            List candidateList = CollectionsKt.build(candidates);
            WideAngleLensCandidate selected = selectZoomCandidate(candidateList, preferLensSwitch);
            // The probe runs only when nothing was selected and the manager, the default camera id
            // and its characteristics are all available.
            if (selected == null && cameraManager != null && defaultCameraId != null && defaultCharacteristics != null) {
                Intrinsics.checkNotNullExpressionValue(Build.MANUFACTURER, "MANUFACTURER");
                String[] cameraIdList = cameraManager.getCameraIdList();
                Intrinsics.checkNotNullExpressionValue(cameraIdList, "getCameraIdList(...)");
                List publicIds = ArraysKt.toList(cameraIdList);
                // Some Xiaomi devices hide auxiliary lenses from the public camera id list
                boolean probeHidden;
                // Probing needs a matching manufacturer, a logical minimum that is null or not
                // below 0.99, at most two public ids, and at most one of those other than "1". For
                // example, ids ["0","1"] give count 1 and probe, while ["0","2"] give count 2 and
                // skip.
                if (isXiaomiDevice() && (minZoom == null || !(minZoom < 0.99f)) && publicIds.size() <= 2) {
                    int count;
                    if (publicIds.isEmpty()) {
                        count = 0;
                    } else {
                        Iterator idIterator = publicIds.iterator();
                        count = 0;
                        while (idIterator.hasNext()) {
                            if (!Intrinsics.areEqual((String) idIterator.next(), "1") && ++count < 0) {
                                CollectionsKt.throwCountOverflow();
                            }
                        }
                    }
                    probeHidden = count <= 1;
                } else {
                    probeHidden = false;
                }
                if (probeHidden) {
                    // Hidden cameras are scaled against the same primary focal ratio; without it
                    // the probe is skipped.
                    Float primaryFocalRatio = getPrimaryFocalRatio(defaultCharacteristics);
                    if (primaryFocalRatio != null) {
                        float ratio = primaryFocalRatio;
                        // Collects the Camera2 ids CameraX already knows. A probed id is then
                        // tagged INDEPENDENT_CAMERA when it is in this set and
                        // HIDDEN_INDEPENDENT_CAMERA otherwise. Entries that cannot be unwrapped
                        // are skipped.
                        ArrayList knownIds = new ArrayList();
                        int size = availableCameraInfos.size();
                        int index = 0;
                        while (index < size) {
                            Object item = availableCameraInfos.get(index);
                            index++;
                            CameraInfo info = (CameraInfo) item;
                            Object knownIdResult;
                            try {
                                Intrinsics.checkNotNullParameter(info, "cameraInfo");
                                Camera2CameraInfo camera2CameraInfo = Camera2CameraInfo.from(info);
                                if (camera2CameraInfo == null) {
                                    throw new IllegalArgumentException("Could not unwrap " + info + " as Camera2CameraInfo!");
                                }
                                if (info instanceof androidx.camera.core.impl.CameraInfoInternal) {
                                    androidx.camera.core.impl.CameraInfoInternal wrapper = (androidx.camera.core.impl.CameraInfoInternal) info;
                                }
                                knownIdResult = camera2CameraInfo.getCameraId();
                            } catch (Throwable th) {
                                knownIdResult = ResultUtils.failure(th);
                            }
                            if (knownIdResult instanceof FailureResult) {
                                knownIdResult = null;
                            }
                            String knownId = (String) knownIdResult;
                            if (knownId != null) {
                                knownIds.add(knownId);
                            }
                        }
                        Set knownIdSet = CollectionsKt.toSet(knownIds);
                        // The public id list is read again here for the membership test, outside
                        // any per-step catch.
                        String[] publicIdArray = cameraManager.getCameraIdList();
                        Intrinsics.checkNotNullExpressionValue(publicIdArray, "getCameraIdList(...)");
                        Set publicIdSet = ArraysKt.toSet(publicIdArray);
                        List hidden = CollectionsKt.createListBuilder();
                        // Tries ids "2" through "8" inclusive. It skips the default id and any id
                        // already in the public list, since the independent-camera pass covers
                        // those.
                        int probeId = 2;
                        while (true) {
                            String probedId = String.valueOf(probeId);
                            if (!Intrinsics.areEqual(probedId, defaultCameraId) && !publicIdSet.contains(probedId)) {
                                Object probedResult;
                                try {
                                    probedResult = cameraManager.getCameraCharacteristics(probedId);
                                } catch (Throwable th) {
                                    probedResult = ResultUtils.failure(th);
                                }
                                if (probedResult instanceof FailureResult) {
                                    probedResult = null;
                                }
                                CameraCharacteristics probedCharacteristics = (CameraCharacteristics) probedResult;
                                // Uses the same test as for independent cameras: a readable,
                                // back-facing camera with a crop factor becomes a candidate.
                                if (probedCharacteristics != null) {
                                    Integer lensFacing = probedCharacteristics.get(CameraCharacteristics.LENS_FACING);
                                    if (lensFacing != null && lensFacing.intValue() == 1) {
                                        Float cropFactor = getCropFactor(probedCharacteristics);
                                        if (cropFactor != null) {
                                            float zoomRatio = cropFactor / ratio;
                                            Intrinsics.checkNotNullParameter(probedId, "cameraId");
                                            CameraSource source = knownIdSet.contains(probedId) ? CameraSource.INDEPENDENT_CAMERA
                                                    : CameraSource.HIDDEN_INDEPENDENT_CAMERA;
                                            hidden.add(new WideAngleLensCandidate(source, zoomRatio, probedId));
                                        }
                                    }
                                }
                            }
                            if (probeId == 8) {
                                break;
                            }
                            probeId++;
                        }
                        List hits = CollectionsKt.build(hidden);
                        String hitsText = CollectionsKt.joinToString(hits, ",", "", "", -1, "...", null);
                        FileLogger.debug("probeHiddenAuxiliaryCameras defaultCameraId=" + defaultCameraId + " probed=2..8 publicIds="
                                + CollectionUtils.toList((Iterable) publicIdSet) + " hits=[" + hitsText + "]", "WideAngleLens");
                        // Hits are appended to the full list, and the pick is redone with
                        // preferLensSwitch forced to true, whatever its earlier value.
                        if (!hits.isEmpty()) {
                            candidateList = CollectionsKt.plus((Iterable) candidateList, (Iterable) hits);
                            selected = selectZoomCandidate(candidateList, true);
                        }
                    }
                }
            }
            // Everything from here to the return only builds a debug log line. It includes the
            // public ids, the default camera's physical ids (API 28+) and its positive focal
            // lengths, and uses the empty list when any of these is unavailable.
            List finalCandidates = candidateList;
            String candidatesText = CollectionsKt.joinToString(finalCandidates, ",", "", "", -1, "...", null);
            String[] cameraIdArray;
            List cameraIds;
            // getCameraIdList is not wrapped in a per-step catch here either, so a failure while
            // building the log is rethrown by the outer catch.
            if (cameraManager != null && (cameraIdArray = cameraManager.getCameraIdList()) != null) {
                cameraIds = ArraysKt.toList(cameraIdArray);
            } else {
                cameraIds = null;
            }
            if (cameraIds == null) {
                cameraIds = empty;
            }
            List physicalIds;
            if (Build.VERSION.SDK_INT >= 28) {
                Set<String> physicalCameraIds;
                if (defaultCharacteristics != null && (physicalCameraIds = defaultCharacteristics.getPhysicalCameraIds()) != null) {
                    physicalIds = CollectionUtils.toList((Iterable) physicalCameraIds);
                } else {
                    physicalIds = null;
                }
                if (physicalIds == null) {
                    physicalIds = empty;
                }
            } else {
                physicalIds = empty;
            }
            float[] focalLengthArray;
            List positiveFocalLengths;
            if (defaultCharacteristics != null
                    && (focalLengthArray = defaultCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)) != null) {
                ArrayList positive = new ArrayList();
                for (float focalLength : focalLengthArray) {
                    if (focalLength > 0.0f) {
                        positive.add(Float.valueOf(focalLength));
                    }
                }
                positiveFocalLengths = CollectionUtils.toList(positive);
            } else {
                positiveFocalLengths = null;
            }
            List focalLengths = positiveFocalLengths == null ? empty : positiveFocalLengths;
            String details = "cameraIdList=" + cameraIds + " physicalIds=" + physicalIds + " focalLengths=" + focalLengths;
            String manufacturer = Build.MANUFACTURER;
            ZoomState currentZoomState = (ZoomState) cameraInfo.getZoomState().getValue();
            Float currentZoomStateMin = currentZoomState != null ? Float.valueOf(currentZoomState.getMinZoomRatio()) : null;
            int candidateCount = finalCandidates.size();
            CameraSource selectedSource = selected != null ? selected.source : null;
            Float selectedZoomRatio = selected != null ? Float.valueOf(selected.zoomRatio) : null;
            FileLogger.debug(new StringBuilder("discoverWideAngleLens cameraId=").append(defaultCameraId).append(" manufacturer=").append(manufacturer).append(" minZoomOverride=").append(minZoomOverride)
                    .append(" zoomStateMin=").append(currentZoomStateMin).append(" preferLensSwitch=").append(preferLensSwitch).append(" candidates=")
                    .append(candidateCount).append(" candidateList=[").append(candidatesText).append("] selected=").append(selectedSource).append(":")
                    .append(selectedZoomRatio).append(" ").append(details).toString(), "WideAngleLens");
            // A selected candidate is returned; the fallback below is only considered when
            // selection found nothing.
            if (selected != null) {
                return selected;
            }
            // fallbackMinZoom keeps the override when one was given. Otherwise it is re-read from
            // the current ZoomState.
            if (minZoomOverride == null) {
                ZoomState fallbackZoomState = (ZoomState) cameraInfo.getZoomState().getValue();
                if (fallbackZoomState != null) {
                    fallbackMinZoom = fallbackZoomState.getMinZoomRatio();
                } else {
                    fallbackMinZoom = null;
                }
            }
            // Without a concrete lens, fall back to a fixed logical zoom when the camera can zoom out
            boolean canZoomOut;
            // canZoomOut is true when that minimum is below 0.99. Failing that, on API 30+ it is
            // true when cameraCharacteristics reports a zoom range whose lower bound is below
            // 0.99. The returned ratio is the fixed 0.6, not the minimum that was found.
            if (fallbackMinZoom == null || !(fallbackMinZoom < 0.99f)) {
                if (Build.VERSION.SDK_INT >= 30 && cameraCharacteristics != null) {
                    Range<Float> range = cameraCharacteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
                    Float lower = range != null ? range.getLower() : null;
                    canZoomOut = lower != null && lower < 0.99f;
                } else {
                    canZoomOut = false;
                }
            } else {
                canZoomOut = true;
            }
            WideAngleLensCandidate fallback;
            if (canZoomOut) {
                fallback = new WideAngleLensCandidate(0.6f);
            } else {
                fallback = null;
            }
            return fallback;
        } catch (Throwable th) {
            // A throwable that escapes the per-step catches is passed on unchanged through
            // rethrow.
            throw rethrow(th);
        }
    }

    /**
     * Matches Build.MANUFACTURER against three brand names, ignoring case. The result gates the
     * hidden-camera probe.
     */
    public static final boolean isXiaomiDevice() {
        String manufacturer = Build.MANUFACTURER;
        Intrinsics.checkNotNullParameter(manufacturer, "manufacturer");
        return manufacturer.equalsIgnoreCase("Xiaomi") || manufacturer.equalsIgnoreCase("Redmi") || manufacturer.equalsIgnoreCase("POCO");
    }

    /**
     * Returns the primary focal length divided by the sensor width. It returns null when there are
     * no focal lengths or no positive sensor width. Non-positive focal lengths are filtered out
     * first. With two or more left, the second entry is taken as primary, otherwise the only one.
     * For example, [4.3, 5.6, 1.8] mm on a 6.4 mm wide sensor gives 5.6 / 6.4 = 0.875.
     */
    public static final Float getPrimaryFocalRatio(CameraCharacteristics cameraCharacteristics) {
        float[] focalLengthArray = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        if (focalLengthArray != null) {
            ArrayList positive = new ArrayList();
            for (float focalLength : focalLengthArray) {
                if (focalLength > 0.0f) {
                    positive.add(Float.valueOf(focalLength));
                }
            }
            List focalLengths = CollectionUtils.toList(positive);
            float primaryFocalLength = focalLengths.size() >= 2 ? ((Number) focalLengths.get(1)).floatValue()
                    : ((Number) CollectionUtils.last(focalLengths)).floatValue();
            SizeF sensorSize = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
            if (sensorSize != null) {
                float width = sensorSize.getWidth();
                if (width > 0.0f) {
                    return primaryFocalLength / width;
                }
            }
        }
        return null;
    }

    /**
     * Derives a below-1x ratio from one camera's own focal lengths: the last positive entry
     * divided by the second positive entry. Fewer than two positive entries, or a last entry not
     * under 99% of the second, gives null. For example, [4.0, 5.4, 2.7] mm gives 2.7 / 5.4 = 0.5,
     * wrapped with the single-argument constructor.
     */
    public static final WideAngleLensCandidate getLogicalZoomCandidate(CameraCharacteristics cameraCharacteristics) {
        float[] focalLengthArray = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        WideAngleLensCandidate candidate = null;
        if (focalLengthArray != null) {
            ArrayList positive = new ArrayList();
            for (float focalLength : focalLengthArray) {
                if (focalLength > 0.0f) {
                    positive.add(Float.valueOf(focalLength));
                }
            }
            List focalLengths = CollectionUtils.toList(positive);
            Float zoomRatio;
            if (focalLengths.size() >= 2) {
                float primaryFocalLength = ((Number) focalLengths.get(1)).floatValue();
                float lastFocalLength = ((Number) CollectionUtils.last(focalLengths)).floatValue();
                if (lastFocalLength >= primaryFocalLength * 0.99f) {
                    zoomRatio = null;
                } else {
                    float ratio = lastFocalLength / primaryFocalLength;
                    zoomRatio = ratio >= 0.99f ? null : Float.valueOf(ratio);
                }
            } else {
                zoomRatio = null;
            }
            if (zoomRatio != null) {
                candidate = new WideAngleLensCandidate(zoomRatio.floatValue());
            }
        }
        return candidate;
    }

    /**
     * Returns the shortest focal length over the sensor width, or null. It takes the minimum over
     * the raw array without filtering, so one zero or negative entry makes the result null. An
     * empty array or a missing or non-positive width also gives null. For example, [1.6, 2.2] mm
     * on a 5.6 mm wide sensor gives 0.286.
     */
    public static final Float getCropFactor(CameraCharacteristics cameraCharacteristics) {
        Float minFocalLength;
        float[] focalLengthArray = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        if (focalLengthArray != null) {
            int length = focalLengthArray.length;
            if (length == 0) {
                minFocalLength = null;
            } else {
                float f = focalLengthArray[0];
                for (int i = 1; i < length; i++) {
                    f = Math.min(f, focalLengthArray[i]);
                }
                minFocalLength = Float.valueOf(f);
            }
        } else {
            minFocalLength = null;
        }
        if (minFocalLength == null || !(minFocalLength.floatValue() > 0.0f)) {
            minFocalLength = null;
        }
        if (minFocalLength == null) {
            return null;
        }
        SizeF sensorSize = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
        Float sensorWidth = sensorSize != null ? Float.valueOf(sensorSize.getWidth()) : null;
        Float positiveWidth = (sensorWidth == null || !(sensorWidth.floatValue() > 0.0f)) ? null : sensorWidth;
        if (positiveWidth != null) {
            return Float.valueOf(minFocalLength.floatValue() / positiveWidth.floatValue());
        }
        return null;
    }

    // Formats a zoom ratio with one decimal, dropping ".0", followed by "x"
    public static final String formatZoomRatio(float zoomRatio) {
        // Truncates toward zero to one decimal rather than rounding. So 0.56 prints "0.5x", 1.99
        // prints "1.9x", and 2.0 goes through the integer branch and prints "2x".
        float rounded = (int) (zoomRatio * 10) / 10.0f;
        StringBuilder builder;
        if (rounded % 1.0f == 0.0f) {
            builder = new StringBuilder();
            builder.append((int) rounded);
        } else {
            builder = new StringBuilder();
            builder.append(rounded);
        }
        return builder.append("x").toString();
    }

    /**
     * Keeps the candidates whose zoomRatio is below 0.99 and returns the smallest under one of two
     * orderings, or null when none qualifies. With preferLensSwitch, SortComparator(23) decides
     * first and SortComparator(24) breaks ties. Otherwise SortComparator(24) leads and ties go to
     * the candidate's source in its natural order. minWithOrThrow cannot see an empty list here,
     * since that case returned earlier.
     */
    public static final WideAngleLensCandidate selectZoomCandidate(List candidates, boolean preferLensSwitch) {
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        ArrayList wideCandidates = new ArrayList();
        for (Object candidate : candidates) {
            if (((WideAngleLensCandidate) candidate).zoomRatio < 0.99f) {
                wideCandidates.add(candidate);
            }
        }
        if (wideCandidates.isEmpty()) {
            return null;
        }
        return preferLensSwitch ? (WideAngleLensCandidate) CollectionsKt.minWithOrThrow(wideCandidates, new SortComparator(23).thenComparing(new SortComparator(24))) : (WideAngleLensCandidate) CollectionsKt.minWithOrThrow(wideCandidates, new SortComparator(24).thenComparing(candidate -> ((WideAngleLensCandidate) candidate).source));
    }

    /**
     * Returns true only for the physical, independent and hidden independent sources; any other
     * value gives false.
     */
    public static final boolean isCameraSource(CameraSource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        return source == CameraSource.PHYSICAL_CAMERA || source == CameraSource.INDEPENDENT_CAMERA || source == CameraSource.HIDDEN_INDEPENDENT_CAMERA;
    }

    /**
     * Checks only that the attribute is present, looking it up in the Android resource namespace
     * rather than the app's own.
     */
    public static boolean hasAttribute(String name, XmlPullParser parser) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }

    /**
     * Without a theme, values come from the AttributeSet alone. With a theme,
     * obtainStyledAttributes also resolves theme references, with no default style attribute or
     * resource. The caller recycles the returned TypedArray.
     */
    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] attrs) {
        return theme == null ? resources.obtainAttributes(attributeSet, attrs) : theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
    }

    /**
     * Throws the given throwable unchanged, checked or not. The cast to T is unchecked, so nothing
     * is checked at run time and no throws clause is needed for checked types. The
     * RuntimeException return type lets callers write throw rethrow(th), so their code path ends
     * in a throw; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Decodes size bytes starting at index as UTF-8. It throws InvalidProtocolBufferException on
     * malformed input, including a sequence cut off at the end of the range. Mode 0 validates and
     * decodes by hand, while any other mode uses the JDK decoder and then checks for replacement
     * characters.
     */
    public final String decodeString(int index, byte[] bytes, int size) {
        try {
            switch (this.mode) {
                case 0: {
                    // OR-ing index, size and the bytes left after the range gives a negative value
                    // when any of them is negative, so one test covers all three bounds. For
                    // example, length 10, index 8, size 4 gives 10 - 8 - 4 = -2 and throws.
                    if ((index | size | bytes.length - index - size) < 0) {
                        throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d",
                                Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(size)));
                    }
                    int limit = index + size;
                    // One char per input byte is enough. ASCII, 2-byte and 3-byte sequences each
                    // give one char and a 4-byte sequence gives two, so charCount stays within
                    // size.
                    char[] chars = new char[size];
                    int charCount = 0;
                    // Leading ASCII run
                    while (index < limit) {
                        byte b = bytes[index];
                        if (b < 0) {
                            break;
                        }
                        index++;
                        chars[charCount] = (char) b;
                        charCount++;
                    }
                    // After an ASCII byte, the following ASCII run is copied inline before the
                    // next lead byte is examined.
                    while (index < limit) {
                        int next = index + 1;
                        byte first = bytes[index];
                        if (first >= 0) {
                            int position = charCount + 1;
                            chars[charCount] = (char) first;
                            while (next < limit) {
                                byte b = bytes[next];
                                if (b < 0) {
                                    break;
                                }
                                next++;
                                chars[position] = (char) b;
                                position++;
                            }
                            charCount = position;
                            index = next;
                            continue;
                        }
                        // The signed-byte bounds mark UTF-8 lead ranges: below -32 (0xE0) is a
                        // 2-byte lead, below -16 (0xF0) a 3-byte lead, and the rest a 4-byte lead.
                        // A sequence that would run past limit is rejected.
                        if (first < -32) {
                            if (next >= limit) {
                                throw InvalidProtocolBufferException.invalidUtf8();
                            }
                            index += 2;
                            byte second = bytes[next];
                            // -62 is 0xC2, so bytes 0x80 to 0xC1 in lead position are rejected:
                            // they are either stray continuation bytes or overlong forms.
                            if (first < -62 || Utf8Checks.isNotContinuation(second)) {
                                throw InvalidProtocolBufferException.invalidUtf8();
                            }
                            // For example, C3 A9 gives (0x03 << 6) | 0x29 = 0xE9.
                            chars[charCount] = (char) (second & 0x3f | (first & 0x1f) << 6);
                            charCount++;
                            continue;
                        }
                        if (first < -16) {
                            if (next >= limit - 1) {
                                throw InvalidProtocolBufferException.invalidUtf8();
                            }
                            int thirdPosition = index + 2;
                            byte second = bytes[next];
                            index += 3;
                            byte third = bytes[thirdPosition];
                            // After E0 the second byte must be at least 0xA0 (-96), which excludes
                            // overlong forms. After ED it must be below 0xA0, which keeps UTF-16
                            // surrogate code points out.
                            if (Utf8Checks.isNotContinuation(second) || first == -32 && second < -96 || first == -19 && second >= -96 || Utf8Checks.isNotContinuation(third)) {
                                throw InvalidProtocolBufferException.invalidUtf8();
                            }
                            // For example, E2 82 AC gives 0x2000 | 0x80 | 0x2C = 0x20AC.
                            chars[charCount] = (char) ((second & 0x3f) << 6 | (first & 0xf) << 12 | third & 0x3f);
                            charCount++;
                            continue;
                        }
                        // A 4-byte lead needs three more bytes before limit.
                        if (next >= limit - 2) {
                            throw InvalidProtocolBufferException.invalidUtf8();
                        }
                        byte second = bytes[next];
                        int fourthPosition = index + 3;
                        byte third = bytes[index + 2];
                        index += 4;
                        byte fourth = bytes[fourthPosition];
                        // The shifted sum folds the lead's low bits into the second byte. A
                        // non-zero top part rejects overlong forms below U+10000 and values above
                        // U+10FFFF.
                        if (Utf8Checks.isNotContinuation(second) || second + 112 + (first << 28) >> 30 != 0 || Utf8Checks.isNotContinuation(third) || Utf8Checks.isNotContinuation(fourth)) {
                            throw InvalidProtocolBufferException.invalidUtf8();
                        }
                        int codePoint = (second & 0x3f) << 12 | (first & 7) << 18 | (third & 0x3f) << 6 | fourth & 0x3f;
                        // Split the supplementary code point into a surrogate pair
                        chars[charCount] = (char) ((codePoint >>> 10) + 55232);
                        chars[charCount + 1] = (char) ((codePoint & 0x3ff) + 56320);
                        charCount += 2;
                    }
                    return new String(chars, 0, charCount);
                }
                default: {
                    Charset charset = Charsets.UTF_8;
                    String decoded = new String(bytes, index, size, charset);
                    // The JDK decoder replaces malformed input with U+FFFD instead of failing.
                    // Only when that character appears are the bytes re-encoded and compared, so a
                    // genuine encoded U+FFFD passes while a substituted one throws.
                    if (decoded.contains("\ufffd") && !Arrays.equals(decoded.getBytes(charset), Arrays.copyOfRange(bytes, index, size + index))) {
                        throw InvalidProtocolBufferException.invalidUtf8();
                    }
                    return decoded;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Writes text as UTF-8 into bytes starting at offset, using at most size bytes, and returns
     * the index just past the last byte written. Running out of room throws
     * ArrayIndexOutOfBoundsException naming the char and position. An unpaired surrogate throws
     * IllegalSurrogateException. Bytes already written stay in the array.
     */
    public final int encodeUtf8(String text, byte[] bytes, int offset, int size) {
        switch (this.mode) {
            case 0: {
                int length = text.length();
                int limit = size + offset;
                int charIndex;
                // ASCII fast path: writes one byte per char until a non-ASCII char appears or the
                // room runs out.
                for (charIndex = 0; charIndex < length; charIndex++) {
                    int position = charIndex + offset;
                    if (position >= limit) {
                        break;
                    }
                    char c = text.charAt(charIndex);
                    if (c >= '\u0080') {
                        break;
                    }
                    bytes[position] = (byte) c;
                }
                int position;
                // All chars were ASCII and fit, so the end is offset plus the char count.
                if (charIndex == length) {
                    position = offset + length;
                } else {
                    position = offset + charIndex;
                    for (; charIndex < length; charIndex++) {
                        char c = text.charAt(charIndex);
                        // From here each char is checked for room before it is written. An ASCII
                        // char with no room left falls through to the overflow error below.
                        if (c < '\u0080' && position < limit) {
                            bytes[position] = (byte) c;
                            position++;
                        } else if (c < '\u0800' && position <= limit - 2) {
                            // The byte cast keeps only the low 8 bits, so 0x3c0 supplies the 110
                            // prefix 0xC0. For example, U+00E9 gives 0xC3 0xA9.
                            bytes[position] = (byte) (c >>> 6 | 0x3c0);
                            bytes[position + 1] = (byte) (c & 0x3f | 0x80);
                            position += 2;
                        } else {
                            // Reached for surrogates and for 3-byte chars that lack room. A
                            // surrogate with four bytes of room must start a valid pair, and both
                            // chars are written as one 4-byte sequence.
                            if (c >= '\ud800' && '\udfff' >= c || position > limit - 3) {
                                if (position <= limit - 4) {
                                    int nextIndex = charIndex + 1;
                                    if (nextIndex != text.length()) {
                                        char low = text.charAt(nextIndex);
                                        if (Character.isSurrogatePair(c, low)) {
                                            int codePoint = Character.toCodePoint(c, low);
                                            bytes[position] = (byte) (codePoint >>> 18 | 0xf0);
                                            bytes[position + 1] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                                            bytes[position + 2] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                                            bytes[position + 3] = (byte) (codePoint & 0x3f | 0x80);
                                            position += 4;
                                            charIndex = nextIndex;
                                            continue;
                                        }
                                        charIndex = nextIndex;
                                    }
                                    throw new IllegalSurrogateException(--charIndex, length);
                                }
                                // With too little room, an unpaired surrogate still reports
                                // IllegalSurrogateException before the overflow error is raised.
                                if ('\ud800' <= c && c <= '\udfff') {
                                    int nextIndex = charIndex + 1;
                                    if (nextIndex == text.length() || !Character.isSurrogatePair(c, text.charAt(nextIndex))) {
                                        throw new IllegalSurrogateException(charIndex, length);
                                    }
                                }
                                throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index "
                                        + position);
                            }
                            // 0x1e0 truncates to the 1110 prefix 0xE0. For example, U+20AC gives
                            // 0xE2 0x82 0xAC.
                            bytes[position] = (byte) (c >>> 12 | 0x1e0);
                            bytes[position + 1] = (byte) (c >>> 6 & 0x3f | 0x80);
                            bytes[position + 2] = (byte) (c & 0x3f | 0x80);
                            position += 3;
                        }
                    }
                }
                return position;
            }
            // Same encoding through UnsafeMemory, using long positions. The up-front check rejects
            // text with more chars than size, or a range that runs past the array, and reports the
            // last char at offset + size.
            default: {
                long position = offset;
                long limit = size + position;
                int length = text.length();
                if (length > size || bytes.length - size < offset) {
                    throw new ArrayIndexOutOfBoundsException("Failed writing " + text.charAt(--length) + " at index "
                            + (offset + size));
                }
                int charIndex = 0;
                // Because length is at most size, every char of the leading ASCII run fits, so
                // this loop skips the limit test.
                while (charIndex < length) {
                    char c = text.charAt(charIndex);
                    if (c >= '\u0080') {
                        break;
                    }
                    UnsafeMemory.putByte(bytes, position, (byte) c);
                    charIndex++;
                    position = 1L + position;
                }
                int end;
                if (charIndex == length) {
                    end = (int) position;
                } else {
                    while (charIndex < length) {
                        char c = text.charAt(charIndex);
                        long nextPosition;
                        encode: {
                            // The per-char cases mirror mode 0. The labelled block lets the
                            // surrogate-pair case skip to the shared step that advances charIndex
                            // and position.
                            if (c < '\u0080' && position < limit) {
                                UnsafeMemory.putByte(bytes, position, (byte) c);
                                nextPosition = position + 1L;
                            } else if (c < '\u0800' && position <= limit - 2L) {
                                UnsafeMemory.putByte(bytes, position, (byte) (c >>> 6 | 0x3c0));
                                UnsafeMemory.putByte(bytes, position + 1L, (byte) (c & 0x3f | 0x80));
                                nextPosition = position + 2L;
                            } else {
                                if (c >= '\ud800' && '\udfff' >= c || position > limit - 3L) {
                                    if (position <= limit - 4L) {
                                        int nextIndex = charIndex + 1;
                                        if (nextIndex != length) {
                                            char low = text.charAt(nextIndex);
                                            if (Character.isSurrogatePair(c, low)) {
                                                int codePoint = Character.toCodePoint(c, low);
                                                UnsafeMemory.putByte(bytes, position, (byte) (codePoint >>> 18 | 0xf0));
                                                UnsafeMemory.putByte(bytes, position + 1L, (byte) (codePoint >>> 12 & 0x3f | 0x80));
                                                UnsafeMemory.putByte(bytes, position + 2L, (byte) (codePoint >>> 6 & 0x3f | 0x80));
                                                UnsafeMemory.putByte(bytes, position + 3L, (byte) (codePoint & 0x3f | 0x80));
                                                nextPosition = position + 4L;
                                                charIndex = nextIndex;
                                                break encode;
                                            }
                                            charIndex = nextIndex;
                                        }
                                        throw new IllegalSurrogateException(--charIndex, length);
                                    }
                                    if ('\ud800' <= c && c <= '\udfff') {
                                        int nextIndex = charIndex + 1;
                                        if (nextIndex == length || !Character.isSurrogatePair(c, text.charAt(nextIndex))) {
                                            throw new IllegalSurrogateException(charIndex, length);
                                        }
                                    }
                                    throw new ArrayIndexOutOfBoundsException("Failed writing " + c
                                            + " at index " + position);
                                }
                                UnsafeMemory.putByte(bytes, position, (byte) (c >>> 12 | 0x1e0));
                                UnsafeMemory.putByte(bytes, position + 1L, (byte) (c >>> 6 & 0x3f | 0x80));
                                // nextPosition is set before the third byte is written; this order
                                // does not change the bytes produced.
                                nextPosition = position + 3L;
                                UnsafeMemory.putByte(bytes, position + 2L, (byte) (c & 0x3f | 0x80));
                            }
                        }
                        charIndex++;
                        position = nextPosition;
                    }
                    end = (int) position;
                }
                return end;
            }
        }
    }

    /**
     * Resolves the state for a multi-byte sequence cut short by the end of the range. It takes the
     * lead byte as state and the count of 0 to 2 bytes remaining after it; any other count throws
     * AssertionError. One or two remaining bytes are read through UnsafeMemory and passed with the
     * lead to the Utf8Decoder helpers. With none remaining, leads above -12 map to -1 and others
     * are returned unchanged; in isValidUtf8 both results are non-zero and mean invalid.
     */
    public static int partialState(long offset, byte[] bytes, int state, int remaining) {
        if (remaining != 0) {
            if (remaining != 1) {
                if (remaining != 2) {
                    throw new AssertionError();
                }
                return Utf8Decoder.decodeTrailing2(state, UnsafeMemory.getByte(bytes, offset), UnsafeMemory.getByte(bytes, offset + 1L));
            }
            return Utf8Decoder.decodeTrailing1(state, UnsafeMemory.getByte(bytes, offset));
        }
        CameraLensUtil decoder = Utf8Decoder.decoder;
        if (state > -12) {
            return -1;
        }
        return state;
    }

    /**
     * Returns true when bytes from index up to limit are well-formed UTF-8, with no sequence cut
     * off at limit. Both modes compute an int state in which only 0 means valid. Mode 0 indexes
     * the array directly, while the other mode checks the range first and then reads through
     * UnsafeMemory.
     */
    public boolean isValidUtf8(int index, byte[] bytes, int limit) {
        int state;
        result: switch (this.mode) {
            case 0:
                // Skip the leading ASCII run
                for (; index < limit && bytes[index] >= 0; index++) {
                }
                // -65 is 0xBF as a signed byte, so <= -65 means a continuation byte from 0x80 to
                // 0xBF. The lead-byte bounds match those in decodeString.
                if (index < limit) {
                    while (index < limit) {
                        int next = index + 1;
                        byte first = bytes[index];
                        if (first < 0) {
                            if (first < -32) {
                                if (next >= limit) {
                                    // A 2-byte lead as the last byte becomes the state itself,
                                    // which is non-zero, so the result is false.
                                    state = first;
                                    break result;
                                }
                                if (first >= -62) {
                                    index += 2;
                                    if (bytes[next] <= -65) {
                                        continue;
                                    }
                                }
                            } else if (first < -16) {
                                if (next >= limit - 1) {
                                    // Truncated 3-byte and 4-byte sequences take their state from
                                    // Utf8Decoder.malformedLength; only a 0 there would count as
                                    // valid.
                                    state = Utf8Decoder.malformedLength(next, bytes, limit);
                                    break result;
                                }
                                int thirdPosition = index + 2;
                                byte second = bytes[next];
                                if (second <= -65 && (first != -32 || second >= -96) && (first != -19 || second < -96)) {
                                    index += 3;
                                    if (bytes[thirdPosition] <= -65) {
                                        continue;
                                    }
                                }
                            } else {
                                if (next >= limit - 2) {
                                    state = Utf8Decoder.malformedLength(next, bytes, limit);
                                    break result;
                                }
                                int thirdPosition = index + 2;
                                int second = bytes[next];
                                if (second <= -65) {
                                    second += 112;
                                    if (second + (first << 28) >> 30 == 0) {
                                        int fourthPosition = index + 3;
                                        if (bytes[thirdPosition] <= -65) {
                                            index += 4;
                                            if (bytes[fourthPosition] <= -65) {
                                                continue;
                                            }
                                        }
                                    }
                                }
                            }
                            // Every failed check lands here with state -1: a stray continuation
                            // byte, a bad second byte or a bad later byte.
                            state = -1;
                            break result;
                        }
                        index = next;
                    }
                }
                // The whole range was consumed without error.
                state = 0;
                break;
            default: {
                // Same combined sign test as in decodeString: a negative index or limit, or a
                // limit past the array, throws.
                if ((index | limit | bytes.length - limit) < 0) {
                    throw new ArrayIndexOutOfBoundsException(String.format("Array length=%d, index=%d, limit=%d",
                            Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(limit)));
                }
                long offset = index;
                int remaining = (int) (limit - offset);
                int asciiCount;
                // Ranges under 16 bytes skip the word scan and go straight to the byte-by-byte
                // loop.
                if (remaining >= 16) {
                    // Align to 8 bytes, then scan whole words for non-ASCII bytes
                    int unaligned = 8 - ((int) offset & 7);
                    long address = offset;
                    asciiCount = 0;
                    scan: while (true) {
                        if (asciiCount >= unaligned) {
                            while (true) {
                                int nextCount = asciiCount + 8;
                                if (nextCount > remaining) {
                                    break;
                                }
                                long wordAddress = UnsafeMemory.BYTE_ARRAY_OFFSET + address;
                                // The mask tests the high bit of all eight bytes in one read. Any
                                // set bit means a non-ASCII byte in the word, which the
                                // single-byte loop after it then locates.
                                if ((UnsafeMemory.memory.getLong(wordAddress, bytes) & 0x8080808080808080L) != 0L) {
                                    break;
                                }
                                address += 8L;
                                asciiCount = nextCount;
                            }
                            while (asciiCount < remaining) {
                                long nextAddress = address + 1L;
                                if (UnsafeMemory.getByte(bytes, address) < 0) {
                                    break scan;
                                }
                                asciiCount++;
                                address = nextAddress;
                            }
                            // No non-ASCII byte in the whole range, so the loop below finds left
                            // at 0 at once.
                            asciiCount = remaining;
                            break;
                        }
                        long nextAddress = address + 1L;
                        if (UnsafeMemory.getByte(bytes, address) < 0) {
                            break;
                        }
                        asciiCount++;
                        address = nextAddress;
                    }
                } else {
                    asciiCount = 0;
                }
                // left is the number of bytes still to check and address points at the next one.
                // Inside the loop, left still counts a lead byte just read, so trailing is the
                // number of bytes after it.
                int left = remaining - asciiCount;
                long address = offset + asciiCount;
                while (true) {
                    byte first = 0;
                    while (left > 0) {
                        long nextAddress = address + 1L;
                        first = UnsafeMemory.getByte(bytes, address);
                        if (first < 0) {
                            address = nextAddress;
                            break;
                        }
                        left--;
                        address = nextAddress;
                    }
                    // Reaching left 0 in the ASCII loop means every byte was checked.
                    if (left == 0) {
                        state = 0;
                        break result;
                    }
                    int trailing = left - 1;
                    if (first < -32) {
                        // Same truncated 2-byte case as in mode 0: the lead itself is the non-zero
                        // state.
                        if (trailing == 0) {
                            state = first;
                            break result;
                        }
                        left -= 2;
                        if (first >= -62) {
                            long nextAddress = address + 1L;
                            if (UnsafeMemory.getByte(bytes, address) <= -65) {
                                address = nextAddress;
                                continue;
                            }
                        }
                    } else if (first < -16) {
                        // A 3-byte lead with fewer than two bytes after it goes to partialState
                        // along with the bytes it has.
                        if (trailing < 2) {
                            state = partialState(address, bytes, first, trailing);
                            break result;
                        }
                        left -= 3;
                        long nextAddress = address + 1L;
                        byte second = UnsafeMemory.getByte(bytes, address);
                        // Same limits on the second byte as in decodeString for E0 and ED leads,
                        // then the third byte must be a continuation byte.
                        if (second <= -65 && (first != -32 || second >= -96) && (first != -19 || second < -96)) {
                            address += 2L;
                            if (UnsafeMemory.getByte(bytes, nextAddress) <= -65) {
                                continue;
                            }
                        }
                    } else {
                        if (trailing < 3) {
                            state = partialState(address, bytes, first, trailing);
                            break result;
                        }
                        left -= 4;
                        long nextAddress = address + 1L;
                        int second = UnsafeMemory.getByte(bytes, address);
                        if (second <= -65) {
                            second += 112;
                            // Same range check on the first two bytes of a 4-byte sequence as in
                            // decodeString, then two more continuation bytes.
                            if (second + (first << 28) >> 30 == 0) {
                                long thirdAddress = 2L + address;
                                if (UnsafeMemory.getByte(bytes, nextAddress) <= -65) {
                                    address += 3L;
                                    if (UnsafeMemory.getByte(bytes, thirdAddress) <= -65) {
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                    // Any failed check breaks out here, and the state becomes -1.
                    break;
                }
                state = -1;
                break;
            }
        }
        return state == 0;
    }
}
