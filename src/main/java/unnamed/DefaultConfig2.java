/*
 * Builds once, during class initialization, a shared StillCaptureConfig set to still-capture mode
 * with fixed target resolution, capture count, stream pair, sensor orientation and dynamic range
 * options.
 */
package unnamed;

public final class DefaultConfig2 {
    public static final StillCaptureConfig config;

    static {
        CaptureMode captureMode = CaptureMode.STILL_CAPTURE;
        StreamPair streamPair = new StreamPair(StepState.INSTANCE, ResolutionInfo.DEFAULT);
        ConfigBuilder configBuilder = new ConfigBuilder(1);
        configBuilder.options.put(MergedConfig.TARGET_RESOLUTION, 4);
        configBuilder.options.put(MergedConfig.CAPTURE_MODE, captureMode);
        configBuilder.options.put(OptionKeys.CAPTURE_COUNT, 0);
        configBuilder.options.put(OptionKeys.STREAMS, streamPair);
        configBuilder.options.put(StillCaptureConfig.SENSOR_ORIENTATION, 0);
        configBuilder.options.put(ExtraKeys.DYNAMIC_RANGE, RangeSetting.DEFAULT);
        // The options are turned into a bundle only after every put, so the config holds all six
        // entries.
        config = new StillCaptureConfig(OptionsBundles.from(configBuilder.options));
    }
}
