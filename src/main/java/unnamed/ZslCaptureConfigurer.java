/*
 * Singleton that builds extra capture-request options for an image-capture config and hands them
 * to the completer. It runs the base apply first and then requires an ImageCaptureConfig.
 * CONTROL_ENABLE_ZSL is set only when Quirks reports ImageCapturePixelHDRPlusQuirk and the config
 * holds CAPTURE_MODE.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.compat.quirk.ImageCapturePixelHDRPlusQuirk;
import kotlin.jvm.internal.Intrinsics;

public final class ZslCaptureConfigurer extends CaptureConfigApplier {
    public static final ZslCaptureConfigurer INSTANCE = new ZslCaptureConfigurer();
    @Override
    public final void apply(Region config, Cancellable completer) {
        Intrinsics.checkNotNullParameter(config, "config");
        super.apply(config, completer);
        // The base apply has already run, so a wrong config type fails after its effects.
        if (!(config instanceof ImageCaptureConfig)) {
            throw new IllegalArgumentException("config is not ImageCaptureConfig");
        }
        OptionsBundle create = OptionsBundle.create();
        ReadableConfig path = (ImageCaptureConfig) config;
        if (((ImageCapturePixelHDRPlusQuirk) Quirks.get(ImageCapturePixelHDRPlusQuirk.class)) != null) {
            ConfigOption CAPTURE_MODE = ImageCaptureConfig.CAPTURE_MODE;
            if (path.containsOption(CAPTURE_MODE)) {
                int intValue = (Integer) path.retrieveOption(CAPTURE_MODE);
                // Mode 0 sets ZSL to true, mode 1 sets it to false, and any other mode leaves the
                // key unset.
                if (intValue != 0) {
                    if (intValue == 1) {
                        CaptureRequest.Key<Boolean> CONTROL_ENABLE_ZSL = CaptureRequest.CONTROL_ENABLE_ZSL;
                        Intrinsics.checkNotNullExpressionValue(CONTROL_ENABLE_ZSL, "CONTROL_ENABLE_ZSL");
                        create.insertOption(CommonUtils.captureRequestOption(CONTROL_ENABLE_ZSL), Boolean.FALSE);
                    }
                } else {
                    CaptureRequest.Key<Boolean> CONTROL_ENABLE_ZSL2 = CaptureRequest.CONTROL_ENABLE_ZSL;
                    Intrinsics.checkNotNullExpressionValue(CONTROL_ENABLE_ZSL2, "CONTROL_ENABLE_ZSL");
                    create.insertOption(CommonUtils.captureRequestOption(CONTROL_ENABLE_ZSL2), Boolean.TRUE);
                }
            }
        }
        // Every path that does not throw reaches this call, completing with an empty option set
        // when nothing was inserted.
        completer.complete(new ConfigResult(OptionsSnapshot.from(create)));
    }
}
