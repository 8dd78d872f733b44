/*
 * Stateless composable content for an assist chip that draws the filled delete icon tinted white,
 * with a fixed content-description string. Skips all work when the change flags report no change
 * and the composer allows skipping.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import unnamed.Color;
import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;

/* compiled from: MapBottomChrome.kt */
public final class DeleteLabelContent implements ComposableFunction2 {
	/**
	 * Single shared instance; it holds no state, so one object serves every call site.
	 */
	public static final DeleteLabelContent INSTANCE = new DeleteLabelContent();
	public DeleteLabelContent() {
	}

	@Override
	public Object invoke(Object $composer, Object $changed) {
		Composer $this$AssistChip = (Composer)$composer;
		int $dirty = ((Number)$changed).intValue();
		if (($dirty & 3) == 2 && $this$AssistChip.getSkipping()) {
			$this$AssistChip.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(17192709, $dirty, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MapBottomChromeKt.lambda-9.<anonymous> (MapBottomChrome.kt:249)");
			}

			// ImageVectorIcon receives the icon, the description, a null slot and white; the
			// trailing ints are composer flags passed through as they are.
			IconKt2.ImageVectorIcon(DeleteKt.getDelete(Icons.Filled.INSTANCE), "删除", null, Color.Companion.getWhite_0d7_KjU(), $this$AssistChip, 3120, 4);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}

		return Unit.INSTANCE;
	}
}
