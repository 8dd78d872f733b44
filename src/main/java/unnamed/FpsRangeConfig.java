/*
 * Builds, once at class load, a static ConfigSet for video record capture and two fixed frame-rate
 * ranges.
 */
package unnamed;

import android.util.Range;

public final class FpsRangeConfig {
    public static final ConfigSet config;
    public static final Range<Integer> fps120Range;
    public static final Range<Integer> fps30Range;

    static {
        CaptureMode captureMode = CaptureMode.VIDEO_RECORD;
        ConfigTemplate configTemplate = new ConfigTemplate();
        // A Range with equal bounds holds exactly one value, so each of these ranges contains only
        // 30 or only 120.
        fps30Range = new Range<>(30, 30);
        fps120Range = new Range<>(120, 120);
        ConfigBuilder configBuilder = new ConfigBuilder(configTemplate);
        ConfigWrapper options = configBuilder.options;
        // Every option must be inserted into the builder's wrapper before ConfigFactory.create
        // reads it on the last line, so a new option has to go above that call.
        options.insertOption(MergedConfig.PRIORITY_OPTION, 5);
        options.insertOption(MergedConfig.CAPTURE_TYPE_OPTION, captureMode);
        options.insertOption(ConfigSet.SPEC_OPTION, CaptureSpec.DEFAULT);
        options.insertOption(FeatureKeys.FEATURE_OPTION, tr0.d);
        config = new ConfigSet(ConfigFactory.create(options));
    }
}
