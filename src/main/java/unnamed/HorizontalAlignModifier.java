/*
 * One shared instance implements the column scope's align by chaining a HorizontalAlignElement
 * with the given alignment after the incoming modifier.
 */
package unnamed;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class HorizontalAlignModifier implements ColumnScope {
    public static final HorizontalAlignModifier INSTANCE = new HorizontalAlignModifier();

    @Override
    public Modifier align(Modifier align, Alignment.Horizontal horizontal) {
        return align.then(new HorizontalAlignElement(horizontal));
    }
}
