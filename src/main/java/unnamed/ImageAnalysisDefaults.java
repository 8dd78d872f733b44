/*
 * Builds one shared default analysis configuration when the class loads. It sets a 640x480 default
 * resolution, surface priority 1 and aspect ratio 0. It adds a resolution strategy that pairs the
 * default aspect preset with a target size, and SDR dynamic range. The options are then frozen
 * into a snapshot-backed config.
 */
package unnamed;

import android.util.Size;

/**
 * Default settings for [ImageAnalysis].
 */
public final class ImageAnalysisDefaults {
	public static final AnalysisConfig defaultConfig;

	static {
		Size defaultSize = new Size(640, 480);
		AspectRatioPreset aspectRatio = AspectRatioPreset.DEFAULT;
		TargetResolution resolutionInfo = new TargetResolution();
		resolutionInfo.size = DefaultSizes.TARGET;
		resolutionInfo.rotationDegrees = 1;
		StreamPair defaultResolutionStrategy = new StreamPair(aspectRatio, resolutionInfo);
		AnalysisConfigBuilder builder = new AnalysisConfigBuilder(0);
		ConfigOption configOption = ImageOutputOptions.DEFAULT_RESOLUTION;
		// Every option goes into the builder's own mutable bundle, which becomes the final config
		// only at the end.
		MutableOptions optionsBundle = builder.options;
		optionsBundle.insert(configOption, defaultSize);
		optionsBundle.insert(MergedConfig.SURFACE_PRIORITY, 1);
		optionsBundle.insert(ImageOutputOptions.TARGET_ASPECT_RATIO, 0);
		optionsBundle.insert(ImageOutputOptions.RESOLUTION_SELECTOR, defaultResolutionStrategy);
		DynamicRangeSpec defaultDynamicRange = DynamicRangeSpec.SDR;
		if (defaultDynamicRange.equals(defaultDynamicRange)) {
			optionsBundle.insert(InputFormatOptions.DYNAMIC_RANGE, defaultDynamicRange);
			defaultConfig = new AnalysisConfig(OptionsSnapshot.from(optionsBundle));
		} else {
			throw new UnsupportedOperationException("ImageAnalysis currently only supports SDR");
		}
	}
}
