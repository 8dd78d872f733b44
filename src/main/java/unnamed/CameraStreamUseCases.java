/*
 * Maps long stream use-case codes to the sets of CameraUseCaseType values allowed to use them, and
 * answers whether a type, or a stream-sharing group of attached types, may use a given code. Both
 * lookup tables are filled once in the static block, and only on API 33 or higher; on older
 * devices they stay empty and isStreamUseCaseSupported returns false before reading them.
 * applyStreamUseCase writes a chosen code into a config under STREAM_USE_CASE_KEY.
 * isStreamUseCaseRequired decides from the zslDisabled and captureMode options whether a type
 * needs one.
 */
package unnamed;

import android.os.Build;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class CameraStreamUseCases {
    public static final ConfigOption STREAM_USE_CASE_KEY;
    public static final MapBuilder SUPPORTED_USE_CASES;
    public static final MapBuilder STREAM_SHARING_USE_CASES;

    static {
        // The key carries a Long, so stored codes are boxed and compared with areEqual in
        // applyStreamUseCase.
        ConfigOption configOption = new ConfigOption("camera2.streamSpec.streamUseCase", Long.TYPE, null);
        STREAM_USE_CASE_KEY = configOption;
        // Codes 4 and 1 allow PREVIEW, METERING_REPEATING and IMAGE_ANALYSIS; code 2 allows only
        // IMAGE_CAPTURE; code 3 allows only VIDEO_CAPTURE.
        MapBuilder mapBuilderJ = new MapBuilder();
        if (Build.VERSION.SDK_INT >= 33) {
            CameraUseCaseType cameraUseCaseType = CameraUseCaseType.PREVIEW;
            CameraUseCaseType cameraUseCaseType2 = CameraUseCaseType.VIDEO_CAPTURE;
            CameraUseCaseType cameraUseCaseType3 = CameraUseCaseType.IMAGE_CAPTURE;
            mapBuilderJ.put(4L, ArrayConversions.toSet(new CameraUseCaseType[]{cameraUseCaseType, CameraUseCaseType.METERING_REPEATING, CameraUseCaseType.IMAGE_ANALYSIS}));
            mapBuilderJ.put(1L, ArrayConversions.toSet(new CameraUseCaseType[]{cameraUseCaseType, CameraUseCaseType.METERING_REPEATING, CameraUseCaseType.IMAGE_ANALYSIS}));
            mapBuilderJ.put(2L, MapEditUtils.singletonSet(cameraUseCaseType3));
            mapBuilderJ.put(3L, MapEditUtils.singletonSet(cameraUseCaseType2));
        }
        SUPPORTED_USE_CASES = mapBuilderJ.build();
        // For stream sharing, each code lists the exact group of attached types it accepts: 4
        // needs PREVIEW, IMAGE_CAPTURE and VIDEO_CAPTURE, and 3 needs PREVIEW and VIDEO_CAPTURE.
        MapBuilder mapBuilderJ2 = new MapBuilder();
        if (Build.VERSION.SDK_INT >= 33) {
            mapBuilderJ2.put(4L, ArrayConversions.toSet(new CameraUseCaseType[]{CameraUseCaseType.PREVIEW, CameraUseCaseType.IMAGE_CAPTURE, CameraUseCaseType.VIDEO_CAPTURE}));
            mapBuilderJ2.put(3L, ArrayConversions.toSet(new CameraUseCaseType[]{CameraUseCaseType.PREVIEW, CameraUseCaseType.VIDEO_CAPTURE}));
        }
        STREAM_SHARING_USE_CASES = mapBuilderJ2.build();
    }

    /**
     * Returns null when the config already holds this exact code, so the caller keeps its current
     * options; otherwise it returns new options built from the config with the key set to l.
     * Example: stored 3 and l = 3 gives null, while stored 3 and l = 4 gives options holding 4.
     */
    public static StreamSpecOptions applyStreamUseCase(ComposableProvider config, Long l) {
        if (config.containsOption(STREAM_USE_CASE_KEY) && Intrinsics.areEqual(config.retrieveOption(STREAM_USE_CASE_KEY), l)) {
            return null;
        }
        MutableOptions builderL = MutableOptions.from(config);
        builderL.insertOption(STREAM_USE_CASE_KEY, l);
        return new StreamSpecOptions(builderL);
    }

    /**
     * Below API 33 every case is unsupported; otherwise STREAM_SHARING is checked against the
     * group table and every other type against SUPPORTED_USE_CASES.
     */
    public static boolean isStreamUseCaseSupported(CameraUseCaseType useCase, long j, List attachedUseCasesTypes) {
        if (Build.VERSION.SDK_INT < 33) {
            return false;
        }
        if (useCase == CameraUseCaseType.STREAM_SHARING) {
            MapBuilder mapBuilder = STREAM_SHARING_USE_CASES;
            if (!mapBuilder.containsKey(Long.valueOf(j))) {
                return false;
            }
            Object obj2 = mapBuilder.get(Long.valueOf(j));
            Intrinsics.checkNotNull(obj2);
            Set set = (Set) obj2;
            // The attached list must have the same size as the set and every entry must be in it.
            // Example for code 3: [PREVIEW, VIDEO_CAPTURE] passes, [PREVIEW] fails on size. Only
            // size and membership are compared, so [PREVIEW, PREVIEW] also passes.
            if (attachedUseCasesTypes.size() != set.size()) {
                return false;
            }
            Iterator it2 = attachedUseCasesTypes.iterator();
            while (it2.hasNext()) {
                if (!set.contains((CameraUseCaseType) it2.next())) {
                    return false;
                }
            }
            return true;
        }
        // A code missing from the table gives false; otherwise the type must be in its set, so
        // code 2 accepts only IMAGE_CAPTURE.
        MapBuilder mapBuilder2 = SUPPORTED_USE_CASES;
        if (!mapBuilder2.containsKey(Long.valueOf(j))) {
            return false;
        }
        Object obj3 = mapBuilder2.get(Long.valueOf(j));
        Intrinsics.checkNotNull(obj3);
        return ((Set) obj3).contains(useCase);
    }

    /**
     * True only when zslDisabled is false or absent, captureMode is present with value 2, and the
     * type has ordinal 0; every other combination gives false.
     */
    public static boolean isStreamUseCaseRequired(ComposableProvider config, CameraUseCaseType cameraUseCaseType) {
        Object objB = config.retrieveOptionOrDefault(UseCaseConfigOptions.zslDisabled, Boolean.FALSE);
        Intrinsics.checkNotNull(objB);
        if (((Boolean) objB).booleanValue()) {
            return false;
        }
        ConfigOption captureMode = ImageCaptureOptions.captureMode;
        if (config.containsOption(captureMode)) {
            Object objE = config.retrieveOption(captureMode);
            Intrinsics.checkNotNull(objE);
            int iIntValue = ((Number) objE).intValue();
            // The ordinal test depends on the declaration order of CameraUseCaseType, so
            // reordering its constants changes which type this matches.
            if (cameraUseCaseType.ordinal() == 0 && iIntValue == 2) {
                return true;
            }
        }
        return false;
    }
}
