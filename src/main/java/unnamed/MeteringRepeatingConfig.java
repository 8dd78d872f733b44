/*
 * Fixed use-case config for a metering repeating stream. The constructor fills a fresh options
 * bundle with default session options, a target name and the capture type, and getOptions returns
 * that bundle.
 */
package unnamed;

public final class MeteringRepeatingConfig implements MergedConfig, ImageFormatConfig {

   public final OptionsBundle config;
   public MeteringRepeatingConfig() {
      OptionsBundle config = OptionsBundle.create();
      config.insertOption(MergedConfig.DEFAULT_SESSION_OPTION, SessionDefaults.DEFAULT);
      config.insertOption(NamedTargetConfig.TARGET_NAME_OPTION, "MeteringRepeating");
      config.insertOption(MergedConfig.CAPTURE_TYPE_OPTION, CameraUseCaseType.METERING_REPEATING);
      this.config = config;
   }

   @Override
   public ComposableProvider getOptions() {
      return config;
   }

   @Override
   public int getFormat() {
      return 34;
   }

   /**
    * Returns the same constant that was stored under CAPTURE_TYPE_OPTION.
    */
   @Override
   public CameraUseCaseType getCaptureType() {
      return CameraUseCaseType.METERING_REPEATING;
   }
}
