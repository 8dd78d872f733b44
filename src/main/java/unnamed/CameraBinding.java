package unnamed;

public final class CameraBinding{

    public final k4 cameraConfig;
    public final CameraLifeHolder lifeHolder;

    /**
     * Neither argument may be null. Each is checked before it is stored.
     */
    public CameraBinding(k4 cameraConfig, CameraLifeHolder holder) {
        MapUtilsKt.checkNotNullParameter(cameraConfig, "cameraConfig");
        this.cameraConfig = cameraConfig;
        MapUtilsKt.checkNotNull(holder);
        this.lifeHolder = holder;
    }

}
