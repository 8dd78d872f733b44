/*
 * Adapts a DrawCallback to Compose's DrawModifier: each draw call is handed, with its
 * ContentDrawScope unchanged, to the delegate given at construction.
 */
package unnamed;

import androidx.compose.ui.draw.DrawModifier;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

public final class DelegatingDrawModifier implements DrawModifier {
    public final DrawCallback delegate;

    public DelegatingDrawModifier(DrawCallback drawCallback) {
        this.delegate = drawCallback;
    }

    @Override // androidx.compose.ui.draw.DrawModifier
    public final void draw(ContentDrawScope contentDrawScope) {
        this.delegate.draw(contentDrawScope);
    }
}
