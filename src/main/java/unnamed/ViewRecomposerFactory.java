/*
 * Recomposer factory that hands every view to Compose's lifecycle-aware factory, so each
 * recomposer follows that view's lifecycle.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.platform.WindowRecomposerFactory;

public final class ViewRecomposerFactory implements WindowRecomposerFactory {
	@Override
	public final Recomposer createRecomposer(View view) {
		return WindowRecomposerFactory.Companion.getLifecycleAware().createRecomposer(view);
	}
}
