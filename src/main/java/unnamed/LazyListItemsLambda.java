/*
 * Adds one interval of items to a lazy vertical grid scope. The item count comes from the $items
 * progression. Each item's content is a composable lambda built around ItemBodyLambda, which
 * receives every value this object captured. invoke runs three steps in order: it counts the
 * items, builds the lambda, and then registers the interval with the scope's factory.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class LazyListItemsLambda extends Lambda<Object> implements Function1 {
    public final IntSpan $items;
    public final LazyGridStateHolder itemsProvider;
    public final CoroutineScope scope;
    public final String $key;
    public final String $contentType;
    public final int dirty;
    public final int dirty1;
    public final Function1 content;
    public final VariantDelegate factory;
    public final ColorPalette3 palette;

    public LazyListItemsLambda(IntSpan intSpan, LazyGridStateHolder lazyGridStateHolder, CoroutineScope coroutineScope, String string, String string2, int n, int n2, Function1 items2, VariantDelegate variantDelegate, ColorPalette3 colorPalette3) {
        super(1);
        this.$items = intSpan;
        this.itemsProvider = lazyGridStateHolder;
        this.scope = coroutineScope;
        this.$key = string;
        this.$contentType = string2;
        this.dirty = n;
        this.dirty1 = n2;
        this.content = items2;
        this.factory = variantDelegate;
        this.palette = colorPalette3;
    }

    @Override
    public final Object invoke(Object obj) {
        MarkerEvent $this$LazyVerticalGrid = (MarkerEvent) obj;
        NumberProgression progression = this.$items;
        Intrinsics.checkNotNullParameter(progression, "<this>");
        int n;
        // A progression that is also a Collection reports its size directly. Otherwise every value
        // is walked once just to count it; a progression yielding 5 values gives n = 5.
        if (progression instanceof Collection) {
            n = ((Collection) progression).size();
        } else {
            Iterator iterator = progression.iterator();
            n = 0;
            while (((ProgressionIterator) iterator).hasNext) {
                ((IntIteratorBase) iterator).next();
                // Counting past Integer.MAX_VALUE wraps n negative. That case goes to
                // throwCountOverflow instead of registering a negative count.
                if (++n < 0) {
                    CollectionUtils.throwCountOverflow();
                    throw null;
                }
            }
        }
        VariantDelegate factory = this.factory;
        ColorPalette3 colorPalette = this.palette;
        IntSpan items = this.$items;
        LazyGridStateHolder lazyVerticalGridItemsProvider2 = this.itemsProvider;
        CoroutineScope scope = this.scope;
        String string = this.$key;
        String string2 = this.$contentType;
        int dirty = this.dirty;
        int dirty1 = this.dirty1;
        Function1 content = this.content;
        // The fixed key 1040623618 identifies this lambda within the composition. ItemBodyLambda
        // receives the captured values in constructor order.
        ComposableLambda composableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(1040623618, true, new ItemBodyLambda(items, lazyVerticalGridItemsProvider2, scope, string, string2, dirty, dirty1, content, factory, colorPalette));
        FrameClock frameClock = FrameClock.VARIANT_1;
        CameraComponentFactory factory2 = $this$LazyVerticalGrid.factory;
        PlaceholderKey placeholderKey = PlaceholderKey.INSTANCE;
        // All n items share one content lambda in a single interval. addInterval is called even
        // when n is 0.
        factory2.addInterval(n, new ItemContentWrapper(placeholderKey, frameClock, composableLambdaInstance));
        return Unit.INSTANCE;
    }
}
