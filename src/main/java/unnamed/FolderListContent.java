/*
 * Supplies a lazy grid with item count, keys, content types and indexes taken from the folder
 * items and the key provider. renderItem composes one item inside a restartable group. A key comes
 * from the key provider first and falls back to the content's own key. Equality and hash use only
 * the content, so two instances over equal content compare equal even when their state or key
 * provider differ.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Intrinsics;

public final class FolderListContent implements LazyItemProvider {
    public final LazyGridStateHolder state;
    public final FolderItems content;
    public final CameraComponentFactory keyProvider;

    public FolderListContent(final LazyGridStateHolder state, final FolderItems content, final CameraComponentFactory keyProvider) {
        this.state = state;
        this.content = content;
        this.keyProvider = keyProvider;
    }

    @Override
    public final int getIndex(final Object o) {
        return this.keyProvider.indexOf(o);
    }

    @Override
    public final int getItemCount() {
        return this.content.getLayoutInfo().size;
    }

    @Override
    public final Object getKey(final int n) {
        // A null from the key provider means it has no key for index n, so the content's key at n
        // is used instead.
        Object item = this.keyProvider.getItem(n);
        if (item == null) {
            item = this.content.getKeyAt(n);
        }
        return item;
    }

    @Override
    public final Object getContentType(final int n) {
        return this.content.getContentType(n);
    }

    @Override
    public final void renderItem(final int i, final Object obj, final Composer composer, final int n) {
        final Composer startRestartGroup = composer.startRestartGroup(1493551140);
        int dirty;
        // Each parameter owns a two-bit slot in dirty: 4 or 2 for i, 32 or 16 for obj, 256 or 128
        // for this. A slot is only checked when the caller left it zero in n.
        if ((n & 6) == 0) {
            dirty = (startRestartGroup.changed(i) ? 4 : 2) | n;
        } else {
            dirty = n;
        }
        if ((n & 0x30) == 0) {
            dirty |= startRestartGroup.changedInstance(obj) ? 32 : 16;
        }
        if ((n & 0x180) == 0) {
            dirty |= startRestartGroup.changed(this) ? 256 : 128;
        }
        // 0x93 selects bit 0 and the low bit of each slot. 146 means all three slots hold their
        // unchanged values (2, 16, 128), so while skipping, the item is left as it is.
        if ((dirty & 0x93) == 146 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1493551140, dirty, -1, "androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl.Item (LazyGridItemProvider.kt:74)");
            }
            // dirty << 3 & 0x70 moves i's slot into the second parameter position and dirty >> 3 &
            // 0xE moves obj's slot into the first, matching the callee's argument order.
            FactoryRegistry.className(obj, i, this.state.scope,
                    ComposableLambdaKt.rememberComposableLambda(726189336, true, new ItemContentLambda(this, i, 4), startRestartGroup, 54),
                    startRestartGroup, dirty << 3 & 0x70 | (dirty >> 3 & 0xE | 0xC00));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        final ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a lambda so that Compose can rerun just this item, with the same
            // arguments, when it is invalidated.
            endRestartGroup.updateScope(new ComposableRecomposeLambda(this, i, obj, n, 2));
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FolderListContent)) {
            return false;
        }
        final FolderItems content2 = ((FolderListContent) o).content;
        return Intrinsics.areEqual(this.content, content2);
    }

    @Override
    public final int hashCode() {
        return this.content.hashCode();
    }
}
