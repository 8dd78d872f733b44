/*
 * Content lambda for a text button laid out in a row. It shows one Text made of a fixed prefix and
 * the task's name, cut off with an ellipsis when it doesn't fit.
 */
package unnamed;
import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TextOverflow;

import com.caldatia.ls_map_android.data.remote.SurveyTaskMedia;

public final class ViewButtonContent implements Function3 {
	public final SurveyTaskMedia task;

	public ViewButtonContent(SurveyTaskMedia surveyTaskMedia) {
		this.task = surveyTaskMedia;
	}

	@Override
	public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		int intValue = ((Number) changedArg).intValue();
		// Throws if the row receiver is null.
		Intrinsics.checkNotNullParameter((RowScope) receiver, "$this$TextButton");
		// When bits 0 and 4 of the changed flags give 16 and the composer allows skipping, the
		// previous output is kept.
		if ((intValue & 17) == 16 && composer.getSkipping())
			composer.skipToGroupEnd();
		else {
			if (ComposerKt.isTraceInProgress())
				ComposerKt.traceEventStart(933891957, intValue, -1, "com.caldatia.ls_map_android.ui.task.SurveyTasksScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SurveyTasksScreen.kt:211)");
			TextComposables.Text(MiscUtils.concatStrings("查看 ", task.getName()), null, 0L, 0L, null, 0L, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, composer, 0, 3120, 120830);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		return Unit.INSTANCE;
	}
}
