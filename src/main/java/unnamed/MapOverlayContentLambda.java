/*
 * Fills a lazy list with one block of items whose count comes from an integer span. invoke
 * computes the count, bundles the captured map state and callbacks into a LazyMonthsListContent,
 * wraps that as a tracked composable lambda and registers it through addItemWithDefaults. Each
 * call builds a new content lambda from the same captured fields, and the method always returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Lambda;

public final class MapOverlayContentLambda extends Lambda<Object> implements Function1 {
    public final IntSpan state;
    public final MapStyleState navigationState;
    public final MapLayerState mapStyle;
    public final Function1 onLayerClick;
    public final MapFeatureState onBuildingCountChange;
    public final Long featureId;
    public final DateFormatCache tileSourceOptions;
    public final VariantDelegate selectedLayerId;
    public final ColorPalette3 mapTileSources;

    public MapOverlayContentLambda(IntSpan state, MapStyleState navigationState, MapLayerState mapStyle, Function1 onLayerClick, MapFeatureState onBuildingCountChange, Long mapStyleId, DateFormatCache tileSourceOptions, VariantDelegate selectedLayerId, ColorPalette3 mapTileSources) {
        super(1);
        this.state = state;
        this.navigationState = navigationState;
        this.mapStyle = mapStyle;
        this.onLayerClick = onLayerClick;
        this.onBuildingCountChange = onBuildingCountChange;
        // The mapStyleId argument is kept in the field named featureId and handed on again as
        // mapStyleId in invoke.
        this.featureId = mapStyleId;
        this.tileSourceOptions = tileSourceOptions;
        this.selectedLayerId = selectedLayerId;
        this.mapTileSources = mapTileSources;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListBuilder items = (LazyListBuilder) obj;

        float rowHeight = MarkingScreenKt.rowHeight;

        // The count is (m − e + 1) × 12, so m = 3 and e = 1 give (3 − 1 + 1) × 12 = 36 items.
        IntProgression range = this.state;
        // twelve entries for every value in the range
        int totalItems = (range.m - range.e + 1) * 12;

        VariantDelegate selectedLayer = this.selectedLayerId;
        ColorPalette3 mapSources = this.mapTileSources;
        MapStyleState state = this.navigationState;
        MapLayerState mapLayerState = this.mapStyle;
        Function1 onLayerClick = this.onLayerClick;
        MapFeatureState onBuildingCountChange = this.onBuildingCountChange;
        Long mapStyleId = this.featureId;
        DateFormatCache tileSourceOptions = this.tileSourceOptions;

        // The key 1137566309 identifies this lambda to the Compose runtime and true enables change
        // tracking; the content receives every captured field except the span.
        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(
            1137566309,
            true,
            new LazyMonthsListContent(
                state,
                mapLayerState,
                onLayerClick,
                onBuildingCountChange,
                mapStyleId,
                tileSourceOptions,
                selectedLayer,
                mapSources
            )
        );

        // Registers all totalItems entries in a single call, each rendered by the same content
        // lambda.
        LazyListBuilder.addItemWithDefaults(
            items,
            totalItems,
            null,
            content,
            6
        );

        return Unit.INSTANCE;
    }
}
