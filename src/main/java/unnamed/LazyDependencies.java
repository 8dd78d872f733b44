/*
 * Builds a fixed set of wrapped components for a FrameProcessor owner. Each plain field is bp0.a
 * applied to a CameraComponentFactory that carries a distinct selector, the constant 3, the
 * container and this object. Three ObjectHolder fields are created first and bound through
 * ObjectHolder.bindDelegate later in the constructor. Because this is handed out before the
 * constructor finishes, the assignment order decides which fields are still null at the moment
 * each factory is built.
 */
package unnamed;

public final class LazyDependencies {
    /**
     * Assigned before any factory is created, so a factory reading owner through this during
     * construction already finds it set.
     */
    public final FrameProcessor owner;
    public final ev2 dataRepo;
    public final ev2 mapRepo;
    public final ev2 networkClient;
    /**
     * These holders are filled through bindDelegate further down instead of being assigned a bp0.a
     * result directly.
     */
    public final ObjectHolder settingsHolder;
    public final ObjectHolder prefsHolder;
    public final ObjectHolder syncHolder;
    public final ev2 cacheManager;
    public final ev2 locationProvider;
    public final ev2 geoDataStore;
    public final ev2 featureStore;
    public final ev2 syncScheduler;
    public final ev2 exportService;
    public final ev2 importService;
    public final ev2 userRepo;
    public final ev2 authService;
    public final ev2 tileCache;
    public final ev2 mapDownloader;
    public final ev2 routeService;

    public LazyDependencies(final AppDependencies container, FrameProcessor owner) {
        super();
        this.owner = owner;
        // Uses selector 2. Across the constructor the first arguments are 18 different values, 0
        // through 17, and the second argument is always 3.
        this.dataRepo = bp0.a(
            new CameraComponentFactory(2, 3, container, this));
        this.mapRepo = bp0.a(
            new CameraComponentFactory(1, 3, container, this));
        this.networkClient = bp0.a(
            new CameraComponentFactory(4, 3, container, this));
        // The holders exist here, before the factories with selectors 8, 7 and 3 that are bound
        // into them later. Factories built in between can therefore be given this while the
        // holders are still unbound.
        this.settingsHolder = new ObjectHolder(23);
        this.prefsHolder = new ObjectHolder(23);
        this.syncHolder = new ObjectHolder(23);
        this.cacheManager = bp0.a(
            new CameraComponentFactory(9, 3, container, this));
        // syncHolder is bound after cacheManager is assigned, prefsHolder directly after that, and
        // settingsHolder only after syncScheduler. Reordering these calls changes which fields are
        // still null when each later factory is constructed.
        ObjectHolder.bindDelegate(
            this.syncHolder,
            bp0.a(
                new CameraComponentFactory(8, 3, container, this)));
        ObjectHolder.bindDelegate(
            this.prefsHolder,
            bp0.a(
                new CameraComponentFactory(7, 3, container, this)));
        this.locationProvider = bp0.a(
            new CameraComponentFactory(10, 3, container, this));
        this.geoDataStore = bp0.a(
            new CameraComponentFactory(11, 3, container, this));
        this.featureStore = bp0.a(
            new CameraComponentFactory(6, 3, container, this));
        this.syncScheduler = bp0.a(
            new CameraComponentFactory(5, 3, container, this));
        ObjectHolder.bindDelegate(
            this.settingsHolder,
            bp0.a(
                new CameraComponentFactory(3, 3, container, this)));
        this.exportService = bp0.a(
            new CameraComponentFactory(13, 3, container, this));
        this.importService = bp0.a(
            new CameraComponentFactory(14, 3, container, this));
        this.userRepo = bp0.a(
            new CameraComponentFactory(12, 3, container, this));
        this.authService = bp0.a(
            new CameraComponentFactory(15, 3, container, this));
        this.tileCache = bp0.a(
            new CameraComponentFactory(17, 3, container, this));
        this.mapDownloader = bp0.a(
            new CameraComponentFactory(16, 3, container, this));
        // routeService, with selector 0, is assigned last, so until this line it reads as null
        // through any reference to this.
        this.routeService = bp0.a(
            new CameraComponentFactory(0, 3, container, this));
    }
}
