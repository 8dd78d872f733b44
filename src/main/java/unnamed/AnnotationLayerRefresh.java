/*
 * Rebuilds the place-name and road annotation tile layer over the map each time this coroutine
 * body runs through invoke. It reads the map view, UI state and selected map source from Compose
 * state and picks an annotation tile source for that map source. It compares the source's name
 * with the name last applied, kept in layerState.colorHex, and stops when they match. Otherwise it
 * detaches the previous provider, removes the previous overlay, builds a new provider chain and
 * overlay if a source was chosen, records the new name, clears the map's tile cache and redraws.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import org.osmdroid.tileprovider.MapTileProviderArray;
import org.osmdroid.tileprovider.MapTileProviderBase;
import org.osmdroid.tileprovider.modules.MapTileApproximater;
import org.osmdroid.tileprovider.modules.MapTileDownloader;
import org.osmdroid.tileprovider.modules.MapTileModuleProviderBase;
import org.osmdroid.tileprovider.modules.NetworkAvailabliltyCheck;
import org.osmdroid.tileprovider.util.SimpleInvalidationHandler;
import org.osmdroid.tileprovider.util.SimpleRegisterReceiver;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.TilesOverlay;

public final class AnnotationLayerRefresh extends SuspendLambda implements ComposableFunction2 {
    public final MutableState annotationOverlayState;
    public final State annotationState;
    public final Context context;
    public final MutableState mapViewState;
    /**
     * colorHex on this object holds the annotation source name applied by the last completed run,
     * or null for no layer; it is the only memory kept between runs.
     */
    public final MapRouteState layerState;
    /**
     * overlayState and tileProviderState hold the overlay and provider this class added, so a
     * later run can remove and detach exactly those.
     */
    public final MutableState overlayState;
    public final MutableState sourceState;
    public final MutableState tileProviderState;

    public AnnotationLayerRefresh(MapRouteState layerState, Context context, MutableState mapViewState,
                        State annotationState, MutableState sourceState, MutableState tileProviderState,
                        MutableState overlayState, MutableState annotationOverlayState,
                        Continuation continuation) {
        super(2, continuation);
        this.layerState = layerState;
        this.context = context;
        this.mapViewState = mapViewState;
        this.annotationState = annotationState;
        this.sourceState = sourceState;
        this.tileProviderState = tileProviderState;
        this.overlayState = overlayState;
        this.annotationOverlayState = annotationOverlayState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AnnotationLayerRefresh(layerState, context, mapViewState, annotationState, sourceState, tileProviderState, overlayState, annotationOverlayState, continuation);
    }

    @Override
    public final Object invoke(Object value, Object p2) {
        // Each call builds a fresh instance over the same captured state and runs the body at
        // once; the body has no suspension point, so it finishes in one pass and returns Unit.
        return ((AnnotationLayerRefresh) create((CoroutineScope) value, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        MapTileProviderBase tileProvider;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(value);
        MapView mapView = (MapView) mapViewState.getValue();
        // Returning here leaves colorHex untouched, so the next run with a map view still sees a
        // change and builds the layer.
        if (mapView == null) {
            return Unit.INSTANCE;
        }
        // While the UI state reports loading, the layer is left as it is until a later run.
        if (((MapUiState) annotationState.getValue()).loading) {
            return Unit.INSTANCE;
        }
        MapSource mapSource = (MapSource) sourceState.getValue();
        boolean annotationEnabled = ((MapUiState) annotationState.getValue()).annotationEnabled;
        // Throws if the source state holds null, before any layer is touched.
        Intrinsics.checkNotNullParameter(mapSource, "source");
        String annotationKey = "YOUR_TIANDITU_KEY";
        String annotationSource = null;
        TileUrlSource tileSource = null;
        // With annotations off or a blank key, tileSource and annotationSource both stay null,
        // which means no annotation layer.
        if (annotationEnabled && !StringsKt.isBlank(annotationKey)) {
            // The hosts come from the map service setting (default t0..t7.tianditu.gov.cn).
            String[] tianDiTuHosts = MapServiceSettings.tiandituHosts();
            // Ordinal 1 selects vector annotations, and ordinals 0, 2 and 3 select image
            // annotations; any other ordinal throws IllegalBranch, so a new map source needs a
            // case here.
            int annotationType = mapSource.ordinal();
            if (annotationType != 0) {
                if (annotationType == 1) {

                    // Zoom levels 1 to 22, 256-pixel tiles and a .png suffix, served from the
                    // configured hosts.
                    tileSource = new TileUrlSource("TianDiTuVectorAnnotation", 1, 22, 256, ".png", tianDiTuHosts, 3);
                } else if (annotationType == 2 || annotationType == 3) {

                    tileSource = new TileUrlSource("TianDiTuImageAnnotation", 1, 22, 256, ".png", tianDiTuHosts, 1);
                } else {
                    throw new IllegalBranch(0);
                }
            } else {

                tileSource = new TileUrlSource("TianDiTuImageAnnotation", 1, 22, 256, ".png", tianDiTuHosts, 1);
            }
        }
        if (tileSource != null) {
            annotationSource = tileSource.name();
        }
        MapRouteState mapRouteState = this.layerState;
        // Example: with annotations disabled on two runs in a row, both runs produce null, so the
        // second returns here without touching the map.
        if (Intrinsics.areEqual(mapRouteState.colorHex, annotationSource)) {
            return Unit.INSTANCE;
        }
        // The hint appears only when annotations are wanted, the key is blank and one of the two
        // JILINYIHAO image sources is selected.
        boolean showKeyHint = ((MapUiState) annotationState.getValue()).annotationEnabled && StringsKt.isBlank(annotationKey) && ((MapSource) sourceState.getValue() == MapSource.JILINYIHAO_IMAGE || ((MapSource) sourceState.getValue() == MapSource.JILINYIHAO_IMAGE_2025));
        if (showKeyHint) {
            Toast.makeText(this.context, "配置天地图Key后可叠加天地图地名道路注记", 0).show();
        }
        MutableState mutableState = this.tileProviderState;
        MapTileProviderBase mapTileProviderBase = (MapTileProviderBase) mutableState.getValue();
        if (mapTileProviderBase != null) {
            // The old provider is detached and both states cleared before any new one is built, so
            // turning annotations off leaves no old layer behind.
            mapTileProviderBase.detach();
        }
        mutableState.setValue(null);
        MutableState mutableState2 = this.overlayState;
        TilesOverlay tileSource2 = (TilesOverlay) mutableState2.getValue();


        if (tileSource2 != null) {
            mapView.getOverlays().remove(tileSource2);
        }
        mutableState2.setValue(null);
        if (tileSource != null) {
            Context applicationContext2 = this.context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
            Context applicationContext3 = applicationContext2.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
            // The same receiver and SmartTileWriter instances go to both the
            // AnnotationTileProvider module and the downloader.
            SimpleRegisterReceiver simpleRegisterReceiver = new SimpleRegisterReceiver(applicationContext3);
            Context applicationContext4 = applicationContext3.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext4, "getApplicationContext(...)");
            TypedDelegate typedDelegate = new TypedDelegate(applicationContext4);
            SmartTileWriter smartTileWriter = new SmartTileWriter(typedDelegate);
            ArrayList arrayList = new ArrayList();
            AnnotationTileProvider annotationTileProvider = new AnnotationTileProvider(simpleRegisterReceiver, smartTileWriter, tileSource);
            arrayList.add(annotationTileProvider);
            NetworkAvailabliltyCheck networkAvailabliltyCheck = new NetworkAvailabliltyCheck(applicationContext3);
            MapTileDownloader mapTileDownloader = new MapTileDownloader(tileSource, smartTileWriter, networkAvailabliltyCheck);
            // Downloads go through SmartTileDownloader, which shares its TypedDelegate with the
            // writer.
            mapTileDownloader.setTileDownloader(new SmartTileDownloader(typedDelegate));
            arrayList.add(mapTileDownloader);
            // The approximater gets both modules so it can scale tiles they hold at other zoom
            // levels when an exact tile is missing.
            MapTileApproximater mapTileApproximater = new MapTileApproximater();
            mapTileApproximater.addProvider(annotationTileProvider);
            mapTileApproximater.addProvider(mapTileDownloader);
            arrayList.add(mapTileApproximater);
            // MapTileProviderArray tries its modules in array order: the AnnotationTileProvider
            // module, then the downloader, then the approximater.
            MapTileModuleProviderBase[] array = (MapTileModuleProviderBase[]) arrayList.toArray(new MapTileModuleProviderBase[0]);
            MapTileProviderBase mapTileProviderArray = new MapTileProviderArray(tileSource, simpleRegisterReceiver, array);
            // SimpleInvalidationHandler redraws the map view as each requested tile completes.
            mapTileProviderArray.setTileRequestCompleteHandler(new SimpleInvalidationHandler(mapView));
            mutableState.setValue(mapTileProviderArray);


            TilesOverlay tilesOverlay = new TilesOverlay(mapTileProviderArray, this.context);
            // A transparent loading background and no loading drawable keep the base map visible
            // under tiles not yet loaded.
            tilesOverlay.setLoadingBackgroundColor(0);
            tilesOverlay.setLoadingDrawable(null);
            tilesOverlay.setEnabled(true);
            TilesOverlay tilesOverlay2 = (TilesOverlay) this.annotationOverlayState.getValue();
            int existingIndex;
            if (tilesOverlay2 == null) {
                existingIndex = -1;
            } else {
                // Example: if the reference overlay sits at index 2, the new overlay goes to index
                // 3; if it is unset or not in the list, the index is 0.
                existingIndex = mapView.getOverlays().indexOf(tilesOverlay2);
            }
            // Insert directly above the referenced overlay, or at the bottom if it is absent
            int index = existingIndex >= 0 ? existingIndex + 1 : 0;
            mapView.getOverlays().add(index, tilesOverlay);
            mutableState2.setValue(tilesOverlay);
        }
        MapTileProviderBase tileProvider2 = mapView.getTileProvider();
        if (tileProvider2 == null) {
            tileProvider = null;
        } else {
            tileProvider = tileProvider2;
        }
        if (tileProvider != null) {
            // Clearing the map's own tile cache makes its tiles load again on the redraw below.
            tileProvider.clearTileCache();
        }
        // Recorded only after the layer change, so the next run compares against what is actually
        // on the map.
        mapRouteState.colorHex = annotationSource;

        // annotationChanged is logged as true because the unchanged case already returned above.
        FileLogger.debug("在线地图注记图层刷新: source=" + ((MapSource) sourceState.getValue()).name() + ", annotationEnabled=" + ((MapUiState) annotationState.getValue()).annotationEnabled + ", annotationSource=" + (annotationSource == null ? "none" : annotationSource) + ", annotationChanged=" + true + ", tianDiTuKeyBlank=" + StringsKt.isBlank(annotationKey), "MapAnnotationLayer");
        mapView.invalidate();
        return Unit.INSTANCE;
    }
}
