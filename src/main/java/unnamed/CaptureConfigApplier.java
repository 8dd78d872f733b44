/*
 * Copies capture settings onto a builder. An optional capture config stored in config supplies the
 * template, its list field, options, input entries and surfaces. Later reads from config can
 * override the template, add a wrapped callback and attach collected options.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies the options of a use case config to a capture config builder.
 */
public class CaptureConfigApplier {
    /**
     * Shared instance; apply keeps no state between calls.
     */
    public static final CaptureConfigApplier DEFAULT = new CaptureConfigApplier();

    /**
     * config must be non-null; builder is written field by field.
     */
    public void apply(lw3 config, c00 builder) {
        Intrinsics.checkNotNullParameter(config, "config");
        d00 captureConfig = (d00) config.b(lw3.H, null);
        // With no stored capture config, builder.e is built from this empty bundle.
        vg2 options = vg2.x;
        Intrinsics.checkNotNullExpressionValue(options, "emptyBundle(...)");
        bl cameraOption = d00.f;
        HashSet hashSet = new HashSet();
        eb2 mutableOptionsBundle = eb2.k();
        ArrayList arrayList = new ArrayList();
        zl3 emptyInputConfig = qb2.a();
        ArrayList arrayList2 = new ArrayList(hashSet);
        vg2 immutableOptionsBundle = vg2.d(mutableOptionsBundle);
        ArrayList arrayList3 = new ArrayList(arrayList);
        zl3 defaultTags = zl3.b;
        ArrayMap arrayMap = new ArrayMap();
        ArrayMap inputEntries = emptyInputConfig.a;

        for (String key : (Set<String>) inputEntries.keySet()) {
            arrayMap.put(key, inputEntries.get(key));
        }

        d00 emptyCaptureConfig = new d00(arrayList2, immutableOptionsBundle, -1, arrayList3, new zl3(arrayMap));
        // -1 is the template used when config has neither a capture config nor a value under st.z.
        int templateType = -1;
        // Surfaces go into the builder's HashSet, so duplicates collapse.
        if (captureConfig != null) {
            templateType = captureConfig.c;
            builder.b(captureConfig.d);
            options = captureConfig.b;
            zl3 inputConfig = captureConfig.e;
            ((qb2) builder.f).a.putAll((Map) inputConfig.a);
            Iterable surfaces = Collections.unmodifiableList(captureConfig.a);
            Intrinsics.checkNotNullExpressionValue(surfaces, "getSurfaces(...)");
            for (tm0 surface : (Iterable<tm0>) surfaces) {
                ((HashSet) builder.d).add(surface);
            }
        }
        builder.e = eb2.l(options);
        new st(config);
        // A value under st.z overrides the stored template; for example, stored 1 with nothing
        // under st.z leaves 1, and checkNotNull throws on null.
        Object obj = config.b(st.z, Integer.valueOf(templateType));
        Intrinsics.checkNotNull(obj);
        builder.b = ((Number) obj).intValue();
        CameraCaptureSession.CaptureCallback captureCallback = (CameraCaptureSession.CaptureCallback) config.b(st.c0, null);
        // Wrapped and added only when a callback is present.
        if (captureCallback != null) {
            builder.c(new gz(captureCallback));
        }
        // rz walks config to fill the collector, whose contents reach builder.d as a bundle.
        rt optionsCollector = new rt(2);
        config.a(new rz(1, optionsCollector, config));
        vg2 collectedOptions = vg2.d(optionsCollector.m);
        builder.d(new v9(collectedOptions));
    }
}
