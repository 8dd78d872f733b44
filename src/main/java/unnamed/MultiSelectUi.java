/*
 * Compose functions for multi-selection: two bars, each a SurfaceHost.surface with fixed Dp and
 * colour arguments and its own content class, and two AlertDialog wrappers, one to confirm a
 * deletion and one to choose which polygon id to keep when merging. All four share one pattern:
 * null checks, a restart group with a fixed key, a change mask built from the caller's flags, a
 * skip when nothing changed, and a restart callback that reruns the function with the same
 * arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Dp;

import java.util.List;

public abstract class MultiSelectUi {
	public static final void LineMultiSelectBar(Modifier modifier, int i, RenderMode renderMode, Function0<Object> actionHandler, Function0<Object> actionHandler2, Function0<Object> actionHandler3, Composer composer, int i2) {
		Composer composer2;
		// These checks throw before startRestartGroup runs, so a null argument never leaves a
		// group open.
		Intrinsics.checkNotNullParameter(renderMode, "mode");
		Intrinsics.checkNotNullParameter(actionHandler, "onMerge");
		Intrinsics.checkNotNullParameter(actionHandler2, "onDelete");
		Intrinsics.checkNotNullParameter(actionHandler3, "onCancel");
		Composer startRestartGroup = composer.startRestartGroup(-1043166729);
		// Each parameter owns a three-bit slot in the flags, slot n starting at bit 3n + 1; within
		// a slot, 4 means changed and 2 means unchanged, both multiplied by 8 for each later slot.
		// A slot is computed here only when the caller left it at zero.
		int i3 = (i2 & 6) == 0 ? i2 | (startRestartGroup.changed(modifier) ? 4 : 2) : i2;
		if ((i2 & 48) == 0) {
			i3 |= startRestartGroup.changed(i) ? 32 : 16;
		}
		if ((i2 & 384) == 0) {
			i3 |= startRestartGroup.changed(renderMode) ? 256 : 128;
		}
		if ((i2 & 3072) == 0) {
			i3 |= startRestartGroup.changedInstance(actionHandler) ? 2048 : 1024;
		}
		if ((i2 & 24576) == 0) {
			i3 |= startRestartGroup.changedInstance(actionHandler2) ? 16384 : 8192;
		}
		if ((i2 & 196608) == 0) {
			i3 |= startRestartGroup.changedInstance(actionHandler3) ? 131072 : 65536;
		}
		// 74899 keeps bit 0 and the low bit of all six slots, so the result equals 74898 only when
		// bit 0 is clear and every slot says unchanged. Example: a new onMerge instance adds 2048
		// instead of 1024, which removes 1024 from the masked value, so the body runs.
		if ((i3 & 74899) == 74898 && startRestartGroup.getSkipping()) {
			startRestartGroup.skipToGroupEnd();
			composer2 = startRestartGroup;
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1043166729, i3, -1, "com.example.mapapp.ui.map.components.LineMultiSelectBar (MultiSelectUi.kt:35)");
			}
			composer2 = startRestartGroup;
			// Both bars pass the same size, shape, colour and flag arguments here; they differ
			// only in the content class and its key.
			SurfaceHost.surface(androidx.compose.foundation.layout.c.f(androidx.compose.foundation.layout.a.n(modifier, 0.0f, 0.0f, 0.0f, Dp.constructor_impl(132), 7), Dp.constructor_impl(44)), n13.a(Dp.constructor_impl(22)), ColorKt.Color(3422552064L), 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(1287631996, true, new LineMultiSelectBarContent(i, renderMode, actionHandler, actionHandler2, actionHandler3), composer2, 54), composer2, 12583296, 120);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		// endRestartGroup yields null when no restart is needed; otherwise the wrapper reruns this
		// bar, and its last argument 0 is the only one that differs from PolygonMultiSelectBar's
		// wrapper.
		ScopeUpdateScope scopeUpdateScope = composer2.endRestartGroup();
		if (scopeUpdateScope != null) {
			scopeUpdateScope.updateScope(new ComposableUpdateWrapper(modifier, i, renderMode, actionHandler, actionHandler2, actionHandler3, i2, 0));
		}
	}

	public static final void MultiSelectDeleteDialog(String str, final Function0<Object> actionHandler, final Function0<Object> actionHandler2, Composer composer, final int i) {
		int i2;
		Intrinsics.checkNotNullParameter(actionHandler, "onDismiss");
		Intrinsics.checkNotNullParameter(actionHandler2, "onConfirm");
		Composer startRestartGroup = composer.startRestartGroup(-573639745);
		// The first slot is filled from a fixed string literal, not from a parameter, so str takes
		// the second slot and the two callbacks the third and fourth.
		int i3 = (i & 6) == 0 ? i | (startRestartGroup.changed("确认删除") ? 4 : 2) : i;
		if ((i & 48) == 0) {
			i3 |= startRestartGroup.changed(str) ? 32 : 16;
		}
		if ((i & 384) == 0) {
			i3 |= startRestartGroup.changedInstance(actionHandler) ? 256 : 128;
		}
		if ((i & 3072) == 0) {
			i3 |= startRestartGroup.changedInstance(actionHandler2) ? 2048 : 1024;
		}
		// 1171 covers bit 0 and the low bits of four slots (2, 16, 128, 1024); with bit 0 clear
		// those sum to 1170.
		if ((i3 & 1171) == 1170 && startRestartGroup.getSkipping()) {
			startRestartGroup.skipToGroupEnd();
			i2 = i3;
		} else {
			if (ComposerKt.isTraceInProgress()) {
				i2 = i3;
				ComposerKt.traceEventStart(-573639745, i2, -1, "com.example.mapapp.ui.map.components.MultiSelectDeleteDialog (MultiSelectUi.kt:121)");
			} else {
				i2 = i3;
			}
			// (i2 >> 6) & 14 moves the onDismiss slot, at bits 7 and 8, down to bits 1 and 2, the
			// first slot of AlertDialog, whose first argument is that same onDismiss; 1772592
			// supplies the fixed flags for the other arguments. onConfirm and onDismiss are also
			// wrapped in ComposableContentLambda variants 16 and 17, and str reaches the dialog
			// through ComposeTextLambda.
			AlertDialogComposables.AlertDialog(actionHandler, ComposableLambdaKt.rememberComposableLambda(1423890439, true, new ComposableContentLambda(16, actionHandler2::invoke), startRestartGroup, 54), null, ComposableLambdaKt.rememberComposableLambda(-345581175, true, new ComposableContentLambda(17, actionHandler::invoke), startRestartGroup, 54), ComposableLambdaKt.rememberComposableLambda(-2115052789, true, new ComposableLambda3(26), startRestartGroup, 54), ComposableLambdaKt.rememberComposableLambda(1295178700, true, new ComposeTextLambda(str, 3), startRestartGroup, 54), null, 0L, 0L, 0L, 0L, 0.0f, null, startRestartGroup, (i2 >> 6) & 14 | 1772592, 0, 16276);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scopeUpdateScope = startRestartGroup.endRestartGroup();
		if (scopeUpdateScope != null) {
			// updateChangedFlags(i | 1) sets the force bit, so the rerun recomposes instead of
			// passing the skip test.
			scopeUpdateScope.updateScope((c, ch) -> { MultiSelectDeleteDialog(str, actionHandler, actionHandler2, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1)); return kotlin.Unit.INSTANCE; });
		}
	}

	public static final void PolygonMergeChooseDialog(final List list, final Long l, final Function1<Object, Object> onSelectKeepId, final Function0<Object> actionHandler, final Function0<Object> actionHandler2, final Function1<Object, Object> resolveName, Composer composer, final int i) {
		int i2;
		Intrinsics.checkNotNullParameter(list, "ids");
		Intrinsics.checkNotNullParameter(onSelectKeepId, "onSelectKeepId");
		Intrinsics.checkNotNullParameter(actionHandler, "onDismiss");
		Intrinsics.checkNotNullParameter(actionHandler2, "onConfirm");
		Intrinsics.checkNotNullParameter(resolveName, "resolveName");
		Composer startRestartGroup = composer.startRestartGroup(-72346954);
		// changedInstance compares by reference, so a new list with the same ids counts as
		// changed, while the Long goes through changed, which compares by equality.
		int i3 = (i & 6) == 0 ? i | (startRestartGroup.changedInstance(list) ? 4 : 2) : i;
		if ((i & 48) == 0) {
			i3 |= startRestartGroup.changed(l) ? 32 : 16;
		}
		if ((i & 384) == 0) {
			i3 |= startRestartGroup.changedInstance(onSelectKeepId) ? 256 : 128;
		}
		if ((i & 3072) == 0) {
			i3 |= startRestartGroup.changedInstance(actionHandler) ? 2048 : 1024;
		}
		if ((i & 24576) == 0) {
			i3 |= startRestartGroup.changedInstance(actionHandler2) ? 16384 : 8192;
		}
		if ((i & 196608) == 0) {
			i3 |= startRestartGroup.changedInstance(resolveName) ? 131072 : 65536;
		}
		if ((i3 & 74899) == 74898 && startRestartGroup.getSkipping()) {
			startRestartGroup.skipToGroupEnd();
			i2 = i3;
		} else {
			if (ComposerKt.isTraceInProgress()) {
				i2 = i3;
				ComposerKt.traceEventStart(-72346954, i2, -1, "com.example.mapapp.ui.map.components.PolygonMergeChooseDialog (MultiSelectUi.kt:143)");
			} else {
				i2 = i3;
			}
			// Here onDismiss sits in the fourth slot, at bits 10 and 11, so shifting by 9 puts it
			// in the first slot. One content lambda is a TaskLambda built from the ids, the Long
			// and onConfirm, and the title is the shared ComposableLambdaCache2.mergeDialogTitle
			// instance.
			AlertDialogComposables.AlertDialog(actionHandler, ComposableLambdaKt.rememberComposableLambda(-622049426, true, new TaskLambda(4, list, l, actionHandler2), startRestartGroup, 54), null, ComposableLambdaKt.rememberComposableLambda(-1990510036, true, new ComposableContentLambda(18, actionHandler::invoke), startRestartGroup, 54), ComposableLambdaCache2.mergeDialogTitle, ComposableLambdaKt.rememberComposableLambda(251766345, true, new PolygonMergeChooserContent(list, resolveName, onSelectKeepId, l), startRestartGroup, 54), null, 0L, 0L, 0L, 0L, 0.0f, null, startRestartGroup, (i2 >> 9) & 14 | 1772592, 0, 16276);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scopeUpdateScopeEndRestartGroup = startRestartGroup.endRestartGroup();
		if (scopeUpdateScopeEndRestartGroup != null) {
			scopeUpdateScopeEndRestartGroup.updateScope((c, ch) -> { PolygonMergeChooseDialog(list, l, onSelectKeepId, actionHandler, actionHandler2, resolveName, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1)); return kotlin.Unit.INSTANCE; });
		}
	}

	/**
	 * Same body as LineMultiSelectBar except for the group keys, the PolygonMultiSelectBarContent
	 * class and the wrapper flag 1.
	 */
	public static final void PolygonMultiSelectBar(Modifier modifier, int i, RenderMode renderMode, Function0<Object> actionHandler, Function0<Object> actionHandler2, Function0<Object> actionHandler3, Composer composer, int i2) {
		Composer composer2;
		Intrinsics.checkNotNullParameter(renderMode, "mode");
		Intrinsics.checkNotNullParameter(actionHandler, "onMerge");
		Intrinsics.checkNotNullParameter(actionHandler2, "onDelete");
		Intrinsics.checkNotNullParameter(actionHandler3, "onCancel");
		Composer startRestartGroup = composer.startRestartGroup(514136831);
		int i3 = (i2 & 6) == 0 ? i2 | (startRestartGroup.changed(modifier) ? 4 : 2) : i2;
		if ((i2 & 48) == 0) {
			i3 |= startRestartGroup.changed(i) ? 32 : 16;
		}
		if ((i2 & 384) == 0) {
			i3 |= startRestartGroup.changed(renderMode) ? 256 : 128;
		}
		if ((i2 & 3072) == 0) {
			i3 |= startRestartGroup.changedInstance(actionHandler) ? 2048 : 1024;
		}
		if ((i2 & 24576) == 0) {
			i3 |= startRestartGroup.changedInstance(actionHandler2) ? 16384 : 8192;
		}
		if ((i2 & 196608) == 0) {
			i3 |= startRestartGroup.changedInstance(actionHandler3) ? 131072 : 65536;
		}
		if ((i3 & 74899) == 74898 && startRestartGroup.getSkipping()) {
			startRestartGroup.skipToGroupEnd();
			composer2 = startRestartGroup;
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(514136831, i3, -1, "com.example.mapapp.ui.map.components.PolygonMultiSelectBar (MultiSelectUi.kt:79)");
			}
			composer2 = startRestartGroup;
			SurfaceHost.surface(androidx.compose.foundation.layout.c.f(androidx.compose.foundation.layout.a.n(modifier, 0.0f, 0.0f, 0.0f, Dp.constructor_impl(132), 7), Dp.constructor_impl(44)), n13.a(Dp.constructor_impl(22)), ColorKt.Color(3422552064L), 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(1160220100, true, new PolygonMultiSelectBarContent(i, renderMode, actionHandler, actionHandler2, actionHandler3), composer2, 54), composer2, 12583296, 120);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scopeUpdateScope = composer2.endRestartGroup();
		if (scopeUpdateScope != null) {
			scopeUpdateScope.updateScope(new ComposableUpdateWrapper(modifier, i, renderMode, actionHandler, actionHandler2, actionHandler3, i2, 1));
		}
	}
}
