/*
 * Composes a column of dialog text from the constructor values. It shows the title, then the
 * message if present, then a detail line in the theme's error colour if present. When showProgress
 * is set, it adds either lu2.b, fed a remembered progress supplier, with a percent label below it,
 * or lu2.c when progress is null. Each optional section has its own replace group, so the
 * composition layout stays stable as sections appear or vanish.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import unnamed.Dp;

public final class UpdateDialogContent implements n41 {
	public final String title;
	public final String message;
	public final String detail;
	public final boolean showProgress;
	public final Float progress;

	public UpdateDialogContent(String title, String message, String detail, boolean showProgress, Float progress) {
		this.title = title;
		this.message = message;
		this.detail = detail;
		this.showProgress = showProgress;
		this.progress = progress;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		ColorScheme colorScheme;
		Composer composer = (Composer) composerArg;
		int intValue = ((Number) changedArg).intValue();
		// When the low two bits of the changed flags equal 2 and the composer allows skipping, the
		// previous output is kept and nothing below runs.
		if ((intValue & 3) == 2 && composer.getSkipping())
			composer.skipToGroupEnd();
		else {
			// Trace calls run only while a composition trace is active, and each start is paired
			// with an end.
			if (ComposerKt.isTraceInProgress())
				ComposerKt.traceEventStart(374398098, intValue, -1, "com.caldatia.ls_map_android.ui.update.AppUpdateDialog.<anonymous> (AppUpdateDialog.kt:65)");
			String titleText = this.title;
			Modifier.Companion companion = Modifier.Companion;
			Modifier modifier = companion.then(androidx.compose.foundation.layout.c.a);
			Alignment.Companion alignmentCompanion = Alignment.Companion;
			// The measure policy stacks children from the top, aligned to the start edge.
			MeasurePolicy measurePolicy = ColumnLayoutFactory.a(Arrangement.INSTANCE.getTop(), alignmentCompanion.getStart(), composer, 0);
			int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
			CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
			Modifier materialize = ComposedModifierKt.materializeModifier(composer, modifier);
			ComposeUiNode.Companion uiNodeCompanion = ComposeUiNode.Companion;
			Function0 constructor = uiNodeCompanion.getConstructor();
			// Emitting a layout node needs an applier; without one, invalidApplier is called
			// before any node work starts.
			if (composer.getApplier() == null)
				ComposablesKt.invalidApplier();
			composer.startReusableNode();
			// A node is created only while inserting; on recomposition the existing node is
			// reused.
			if (composer.getInserting())
				composer.createNode(constructor);
			else
				composer.useNode();
			Composer nodeComposer = Updater.constructor_impl(composer);
			n41 setCompositeKeyHash = ComposeNodeUpdater.setMeasurePolicyAndLocals(uiNodeCompanion, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);
			// The composite key hash is written to the node on first insertion, or when it differs
			// from the remembered value, which avoids rewriting it on every recomposition.
			if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash))
				MiscUtils.updateAndApply(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
			Updater.set_impl_2(nodeComposer, materialize, uiNodeCompanion.getSetModifier());
			TextComposables.Text(titleText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
			// A fixed-key replace group around each optional section keeps later groups in place
			// whether or not the section is shown.
			composer.startReplaceGroup(450791494);
			String messageText = this.message;
			if (messageText != null)
				TextComposables.Text("\n\n" + messageText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
			composer.endReplaceGroup();
			composer.startReplaceGroup(450794878);
			String detailText = this.detail;
			if (detailText != null) {
				// An 8 dp spacer, built through c.f, separates the detail line from the text above
				// it.
				Modifier spacerModifier = androidx.compose.foundation.layout.c.f(companion, Dp.constructor_impl(8));
				SpacerKt.Spacer(spacerModifier, composer, 6);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
				}
				colorScheme = (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme());
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
				// The detail line uses the Error colour token and the bodySmall style.
				long detailColor = ColorSchemeKt.getValue(ColorSchemeKeyTokens.Error, composer, 6);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
				}
				Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
				TextComposables.Text(detailText, null, detailColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.getBodySmall(), composer, 0, 0, 65530);
			}
			composer.endReplaceGroup();
			composer.startReplaceGroup(450805716);
			if (this.showProgress) {
				MiscUtils.emitPaddedLayout(12, companion, composer, 6);
				Float progressValue = this.progress;
				if (progressValue != null) {
					composer.startReplaceGroup(1090235580);
					composer.startReplaceGroup(450813296);
					// The supplier is rebuilt only when progress changes or nothing has been
					// remembered yet, so recompositions with the same value reuse it.
					boolean changed = composer.changed(progressValue);
					Object rememberedValue = composer.rememberedValue();
					if (changed || rememberedValue == Composer.Companion.getEmpty()) {
						rememberedValue = new FloatValueSupplier(progressValue, 0);
						composer.updateRememberedValue(rememberedValue);
					}
					Function0<Object> progressSupplier = (Function0<Object>) rememberedValue;
					composer.endReplaceGroup();
					lu2.b(progressSupplier, companion.then(androidx.compose.foundation.layout.c.a), 0L, 0L, 0, 0.0f, null, composer, 48);
					// Truncates toward zero: 0.456 gives 45%, and 1.0 gives 100%.
					String percentText = ((int) (progressValue.floatValue() * 100.0f)) + "%";
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
					}
					Typography percentTypography = (Typography) composer.consume(TypographyKt.getLocalTypography());
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
					TextStyle textStyle = percentTypography.getBodySmall();
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
					}
					colorScheme = (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme());
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
					// The percent label uses bodySmall in the OnSurfaceVariant colour.
					TextComposables.Text(percentText, null, ColorSchemeKt.getValue(ColorSchemeKeyTokens.OnSurfaceVariant, composer, 6), 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530);
					composer.endReplaceGroup();
				} else {
					// With showProgress set but no progress value, lu2.c receives only a modifier
					// and default arguments.
					composer.startReplaceGroup(1090701324);
					lu2.c(companion.then(androidx.compose.foundation.layout.c.a), 0L, 0L, 0, 0.0f, composer, 6);
					composer.endReplaceGroup();
				}
			}
			if (MiscUtils.endGroupAndCheckTrace(composer)) {
				ComposerKt.traceEventEnd();
			}
		}
		return Unit.INSTANCE;
	}
}
