/*
 * Coroutine body class serving two jobs, chosen by label, which each constructor fixes. Label 0
 * rebuilds the offline tile overlay on the MapView in mapViewState from the settings, the toggle
 * and the chosen tile file; label 1 reads template text from the Uri in configState and hands it
 * to TemplateLstmUiKt.loadTemplate. toggleState and fileState hold different types per label and
 * are cast on use. create copies the fields into a fresh instance with the same label and stores
 * the scope, and invoke runs that copy's body at once; neither body suspends.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.osmdroid.tileprovider.modules.OfflineTileProvider;
import org.osmdroid.tileprovider.util.SimpleRegisterReceiver;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.TilesOverlay;

public final class MapOverlayLoader2 extends SuspendLambda implements ComposableFunction2 {
    /**
     * For label 0 the MapView to change; for label 1 only passed on to loadTemplate.
     */
    public final MutableState mapViewState;
    /**
     * For label 0 the TilesOverlay currently on the map, or null; for label 1 only passed on to
     * loadTemplate.
     */
    public final MutableState overlayState;
    // Toggle state for label 0, marking view model for label 1
    public final Object toggleState;
    /**
     * Holds a MapUiState for label 0 and the template Uri for label 1.
     */
    public final State configState;
    // Offline tile file state for label 0, snapshot map for label 1
    public final Object fileState;
    public final Context context;
    public Object scope;
    /**
     * 0 or 1, set by whichever constructor is used and never changed.
     */
    public final int label;

    /**
     * Constructor for label 0, the overlay job.
     */
    public MapOverlayLoader2(MutableState mapViewState, State configState, MutableState overlayState, MutableState toggleState, MutableState fileState, Context context, Continuation continuation) {
        super(2, continuation);
        this.label = 0;
        this.mapViewState = mapViewState;
        this.configState = configState;
        this.overlayState = overlayState;
        this.toggleState = toggleState;
        this.fileState = fileState;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy keeps this instance's label by calling the matching constructor with the fields
        // cast back to that label's types.
        switch (this.label) {
            case 0: {
                MapOverlayLoader2 mapOverlayLoader = new MapOverlayLoader2(this.mapViewState, this.configState, this.overlayState, (MutableState) this.toggleState, (MutableState) this.fileState, this.context, continuation);
                mapOverlayLoader.scope = value;
                return mapOverlayLoader;
            }
            default: {
                MapOverlayLoader2 overlayLoader = new MapOverlayLoader2(this.configState, this.context, (MarkingViewModel) this.toggleState, (SnapshotStateMap) this.fileState, this.mapViewState, this.overlayState, continuation);
                overlayLoader.scope = value;
                return overlayLoader;
            }
        }
    }

    /**
     * Returns Unit whatever the body returns.
     */
    @Override
    public final Object invoke(Object value1, Object value2) {
        Continuation continuation = (Continuation) value2;
        switch (this.label) {
            case 0:
                MapOverlayLoader2 loader2 = (MapOverlayLoader2) this.create((CoroutineScope) value1, continuation);
                Object unit = Unit.INSTANCE;
                loader2.invokeSuspend(unit);
                return unit;
            default:
                MapOverlayLoader2 mapOverlayLoader2 = (MapOverlayLoader2) this.create((CoroutineScope) value1, continuation);
                Object unit2 = Unit.INSTANCE;
                mapOverlayLoader2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object unit = Unit.INSTANCE;
        switch (this.label) {
            case 0: {
                Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value holds a failure; the body then runs straight
                // through.
                ResultUtils.throwOnFailure(value);

                CoroutineScope scope = (CoroutineScope) this.scope;
                MapView mapView = (MapView) this.mapViewState.getValue();
                // Without a MapView nothing is changed.
                if (mapView != null) {
                    boolean offlineTileEnabled = ((MapUiState) this.configState.getValue()).useMapsforge;
                    MutableState overlayState = this.overlayState;
                    MutableState tileToggleState = (MutableState) this.toggleState;
                    Context context = this.context;
                    MutableState fileState = (MutableState) this.fileState;
                    // When useMapsforge is set, any offline overlay is detached, the overlay state
                    // cleared and the toggle forced off; this path does not invalidate the map.
                    if (offlineTileEnabled) {
                        TilesOverlay tilesOverlay = (TilesOverlay) overlayState.getValue();
                        if (tilesOverlay != null) {
                            mapView.getOverlays().remove(tilesOverlay);
                            tilesOverlay.onDetach(mapView);
                        }

                        overlayState.setValue(null);
                        tileToggleState.setValue(Boolean.FALSE);
                    } else {
                        // The old overlay is detached first, so each run leaves at most the one
                        // overlay it adds.
                        TilesOverlay tilesOverlay = (TilesOverlay) overlayState.getValue();
                        if (tilesOverlay != null) {
                            mapView.getOverlays().remove(tilesOverlay);
                            tilesOverlay.onDetach(mapView);
                        }

                        overlayState.setValue(null);
                        // Unboxes the toggle, so its state must hold a Boolean.
                        if ((Boolean) tileToggleState.getValue()) {
                            File file = (File) fileState.getValue();
                            // A missing file turns the toggle off and returns before invalidate.
                            if (file != null && file.exists()) {
                                Object result;
                                try {
                                    Context appContext = context.getApplicationContext();
                                    // One provider over just this file, registered with the
                                    // application context.
                                    OfflineTileProvider tileProvider = new OfflineTileProvider(
                                            new SimpleRegisterReceiver(appContext),
                                            new File[]{file}
                                    );
                                    TilesOverlay overlay = new TilesOverlay(tileProvider, context);
                                    // Colour 0 and no loading drawable leave tiles that are still
                                    // loading transparent instead of drawing a placeholder.
                                    overlay.setLoadingBackgroundColor(0);
                                    overlay.setLoadingDrawable(null);
                                    // Index 0 puts it first in the overlay list, so it is drawn
                                    // beneath the others.
                                    mapView.getOverlays().add(0, overlay);
                                    overlayState.setValue(overlay);
                                    result = unit;
                                } catch (Throwable ex) {
                                    result = ResultUtils.createFailure(ex);
                                }

                                Throwable error = ResultWrapper.exceptionOrNull(result);
                                // On failure the toggle is turned off and a toast shows a fixed
                                // prefix followed by the error message.
                                if (error != null) {
                                    tileToggleState.setValue(Boolean.FALSE);
                                    ComposeNodeUpdater.showToast("离线瓦片加载失败：", error.getMessage(), context, 0);
                                }
                            } else {
                                tileToggleState.setValue(Boolean.FALSE);
                                return unit;
                            }
                        }

                        // Redraws the map after the overlay set changes, including when the toggle
                        // is off.
                        mapView.invalidate();
                    }
                }

                return unit;
            }
            default: {
                Object coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(value);

                CoroutineScope scope2 = (CoroutineScope) this.scope;
                // Here configState holds a Uri.
                Uri uri = (Uri) this.configState.getValue();
                if (uri != null) {
                    // Cleared before reading, so it is cleared even when the read fails.
                    TemplateHolder.pendingUri.setValue(null);
                    Object result;
                    try {
                        Context context2 = this.context;
                        Intrinsics.checkNotNullParameter(context2, "context");
                        InputStream input = context2.getContentResolver().openInputStream(uri);
                        // A null stream becomes a failure through the outer catch.
                        if (input == null) {
                            throw new IllegalArgumentException("无法读取模板文件");
                        }

                        // On error the stream is closed with that error passed along and the error
                        // rethrown into the outer catch; on success it is closed below.
                        try {
                            byte[] data = kotlin.io.ByteStreamsKt.readBytes(input);
                            byte[] bytes = data;

                            Charset utf8 = StandardCharsets.UTF_8;
                            Intrinsics.checkNotNullExpressionValue(utf8, "UTF_8");
                            // The whole stream is decoded as UTF-8.
                            result = new String(bytes, utf8);
                        } catch (Throwable exception) {
                            MapUiUtils.closeFinally(input, exception);
                            throw exception;
                        }
                        input.close();
                    } catch (Throwable exception) {
                        // result is now either the template String or a FailureResult wrapping the
                        // error.
                        result = ResultUtils.createFailure(exception);
                    }

                    MarkingViewModel viewModel = (MarkingViewModel) this.toggleState;
                    MutableState mapState = this.mapViewState;
                    MutableState cacheState = this.overlayState;
                    Context context3 = this.context;
                    SnapshotStateMap tileCache = (SnapshotStateMap) this.fileState;
                    // Only a successful read reaches loadTemplate.
                    if (!(result instanceof FailureResult)) {
                        String template = (String) result;
                        TemplateLstmUiKt.loadTemplate(viewModel, tileCache, context3, mapState, cacheState, template);
                    }

                    Throwable error2 = ResultWrapper.exceptionOrNull(result);
                    if (error2 != null) {
                        // A failure without a message shows a fixed fallback text.
                        String message2 = error2.getMessage();
                        TemplateLstmUiKt.showToast(context3, message2 == null ? "读取失败" : message2);
                    }
                }

                return unit;
            }
        }
    }

    /**
     * Constructor for label 1, the template job, storing the view model and snapshot map in the
     * shared Object fields.
     */
    public MapOverlayLoader2(State configState, Context context, MarkingViewModel viewModel, SnapshotStateMap tileCache, MutableState mapViewState, MutableState overlayState, Continuation continuation) {
        super(2, continuation);
        this.label = 1;
        this.configState = configState;
        this.context = context;
        this.toggleState = viewModel;
        this.fileState = tileCache;
        this.mapViewState = mapViewState;
        this.overlayState = overlayState;
    }
}
