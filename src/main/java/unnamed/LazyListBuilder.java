/*
 * Collects lazy-list intervals. The constructor runs the content block against the new builder,
 * and each addItem, addItems or addItemAt call made there appends an interval to items, which b()
 * returns.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class LazyListBuilder extends androidx.compose.foundation.lazy.layout.b {
    public final CameraComponentFactory items;

    public LazyListBuilder(UnaryFunction content) {
        // items must exist before content.invoke below, because the block appends to it while it
        // runs.
        CameraComponentFactory mutableIntervalList = new CameraComponentFactory((byte) 0, 5);
        this.items = mutableIntervalList;
        content.invoke(this);
    }

    public static void addItem(LazyListBuilder builder, String key, ComposeFunction3 content, int mask) {
        // bit 0 of the mask means no key was supplied
        if ((mask & 1) != 0) {
            key = null;
        }
        // A single item is one interval of size 1. A supplied key is wrapped in a ConstantKey;
        // otherwise the interval has no key.
        builder.items.addInterval(1,
                new ListInterval(key != null ? new ConstantKey(key, 1) : null, new ContentTypeLambda(1, 13),
                ComposableLambdaKt.composableLambdaInstance(-1010194746, true, new ItemContentAdapter(content, 1))));
    }

    public static void addItems(LazyListBuilder builder, int count, KeyLambda key, ComposableLambda content, int mask) {
        // bit 1 of the mask means no key was supplied
        builder.addItemAt(count, (mask & 2) != 0 ? null : key, SharedLambdas.defaultContentType, content);
    }

    @Override
    public final CameraComponentFactory b() {
        return this.items;
    }

    /**
     * Appends an interval covering i items, with the given key, content-type and item-content
     * functions.
     */
    public final void addItemAt(int i, UnaryFunction key, UnaryFunction contentType, QuadFunction itemContent) {
        ListInterval interval = new ListInterval(key, contentType, itemContent);
        this.items.addInterval(i, interval);
    }
}
