/*
 * Composable lambda that resolves a text context menu item kind to its localized platform label.
 * Kinds 1 to 4 map to the platform cut, copy, paste and select-all strings, read through
 * stringResource so the label follows the current configuration.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.internal.Lambda;

public final class ContextMenuLabel extends Lambda<Object> implements ComposableFunction2 {
    /**
     * Item kind; only 1 to 4 produce a label.
     */
    public final int $itemKind;

    public ContextMenuLabel(int i) {
        super(2);
        this.$itemKind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        composer.startReplaceGroup(-1451087197);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1451087197, intValue, -1, "androidx.compose.foundation.text.TextItem.<anonymous> (ContextMenu.android.kt:98)");
        }
        int itemKind = this.$itemKind;
        // Kind 0 throws before any string lookup, and throw null raises a NullPointerException.
        if (itemKind == 0) {
            throw null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-309609081, 0, -1, "androidx.compose.foundation.text.TextContextMenuItems.resolvedString (ContextMenu.android.kt:89)");
        }
        int i;
        // Example: kind 2 picks android.R.string.copy, while any kind above 4 reaches the default
        // branch and throws the same way.
        switch (itemKind) {
            case 1:
                i = android.R.string.cut;
                break;
            case 2:
                i = android.R.string.copy;
                break;
            case 3:
                i = android.R.string.paste;
                break;
            case 4:
                i = android.R.string.selectAll;
                break;
            default:
                throw null;
        }
        String stringResource = StringResources_androidKt.stringResource(i, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The replace group opened at the top is ended on the normal path only after both trace
        // sections are closed.
        composer.endReplaceGroup();
        return stringResource;
    }
}
