/*
 * Measure scope that subcomposes and measures indexed items on demand. a turns an index into a key
 * and content type through the wn1 taken from contentFactory.b at construction. It builds the item
 * content through contentFactory, subcomposes it under that key, measures every resulting child
 * and caches the placeables by index. All density, unit conversion and layout calls pass straight
 * to the wrapped SubcomposeMeasureScope, so this object can act as that scope's MeasureScope.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.DpRect;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class bo1 implements ao1, MeasureScope {
    public final un1 e;
    public final SubcomposeMeasureScope m;
    public final wn1 x;
    /**
     * Cache of measured placeables keyed by item index; it lives as long as this scope.
     */
    public final HashMap y;

    public bo1(un1 contentFactory, SubcomposeMeasureScope subcomposeScope) {
        this.e = contentFactory;
        this.m = subcomposeScope;
        // The provider is fetched once here, so every call to a uses the same one.
        x = (wn1) contentFactory.b.invoke();
        y = new HashMap<>();
    }

    // Measures the item at index, caching the placeables per index
    public final List a(int index, long constraints) {
        Integer cacheKey = index;
        HashMap cache = this.y;
        List cached = (List) cache.get(cacheKey);
        // The constraints are not part of the cache key, so a later request for the same index
        // returns the first measurement, whatever constraints it passes.
        if (cached != null) {
            return cached;
        }
        wn1 provider = this.x;
        Object key = provider.c(index);
        Object contentType = provider.d(index);
        n41 content = e.a(index, key, contentType);
        // The provider's key is the subcompose slot id, so an item keeps its slot when its index
        // changes but its key does not.
        List<Measurable> measurables = m.subcompose(key, content);
        int size = measurables.size();
        ArrayList placeables = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // Each child is measured with the same constraints, in order, so placeables lines up
            // index for index with measurables.
            placeables.add(measurables.get(i).measure_BRTryo0(constraints));
        }
        cache.put(index, placeables);
        return placeables;
    }

    /**
     * From here on every method forwards unchanged to m.
     */
    @Override
    public final float getDensity() {
        return m.getDensity();
    }

    @Override
    public final float getFontScale() {
        return m.getFontScale();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return m.getLayoutDirection();
    }

    @Override
    public final boolean isLookingAhead() {
        return m.isLookingAhead();
    }

    @Override
    public final MeasureResult layout(int width, int height, Map alignmentLines, Function1<Object, Object> placementBlock) {
        return m.layout(width, height, alignmentLines, placementBlock);
    }

    @Override
    public final int roundToPx__R2X_6o(long sp) {
        return m.roundToPx__R2X_6o(sp);
    }

    @Override
    public final int roundToPx_0680j_4(float dp) {
        return m.roundToPx_0680j_4(dp);
    }

    @Override
    public final float toDp_GaN1DYA(long sp) {
        return m.toDp_GaN1DYA(sp);
    }

    @Override
    public final float toDp_u2uoSUM(int px) {
        return m.toDp_u2uoSUM(px);
    }

    @Override
    public final long toDpSize_k_rfVVM(long size) {
        return m.toDpSize_k_rfVVM(size);
    }

    @Override
    public final float toPx__R2X_6o(long sp) {
        return m.toPx__R2X_6o(sp);
    }

    @Override
    public final float toPx_0680j_4(float dp) {
        return m.toPx_0680j_4(dp);
    }

    @Override
    public final Rect toRect(DpRect rect) {
        return m.toRect(rect);
    }

    @Override
    public final long toSize_XkaWNTQ(long size) {
        return m.toSize_XkaWNTQ(size);
    }

    @Override
    public final long toSp_0xMU5do(float dp) {
        return m.toSp_0xMU5do(dp);
    }

    @Override
    public final long toSp_kPz2Gy4_2(float px) {
        return m.toSp_kPz2Gy4_2(px);
    }

    @Override
    public final MeasureResult layout(int width, int height, Map alignmentLines, Function1<Object, Object> rulers, Function1<Object, Object> placementBlock) {
        return m.layout(width, height, alignmentLines, rulers, placementBlock);
    }

    @Override
    public final float toDp_u2uoSUM_2(float px) {
        return m.toDp_u2uoSUM_2(px);
    }

    @Override
    public final long toSp_kPz2Gy4(int px) {
        return m.toSp_kPz2Gy4(px);
    }
}
