/*
 * Composable that shows content in a SheetDialog, a separate window whose composition is linked to
 * the caller's. It works out Compose's changed flags for its four parameters and skips when none
 * changed. Otherwise it remembers a coroutine scope, a saveable dialog id and the dialog itself.
 * After the first composition the dialog is rebuilt only when the view or density changes.
 * Properties, nodeFactory and layout direction reach an existing dialog through a side effect, and
 * a disposable effect is keyed on the dialog. The rememberedValue slots are read in a fixed order
 * that must stay the same between compositions.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.UUID;

import kotlinx.coroutines.CoroutineScope;

public abstract class ModalBottomSheetDialogWrapper {
    public static final void ModalBottomSheetDialog(NodeFactory nodeFactory, SheetProperties properties, CaptureHandler captureHandler, ComposableFunction2 content, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(1254951810);
        int dirty = changed;
        // Each parameter has a 3-bit field in changed. When the caller's field is zero, this
        // compares the value itself and sets 4 for changed or 2 for same on the first parameter.
        if ((changed & 6) == 0) {
            boolean factoryChanged = restartComposer.changedInstance(nodeFactory);
            byte factoryFlag = 2;
            if (factoryChanged) {
                factoryFlag = 4;
            }

            dirty = factoryFlag | changed;
        }

        if ((changed & 48) == 0) {
            dirty = dirty | (restartComposer.changed(properties) ? 32 : 16);
        }

        if ((changed & 384) == 0) {
            boolean handlerChanged;
            int handlerFlag;
            // Bit 512 of the caller's flags selects changedInstance instead of changed for
            // comparing the handler.
            if ((512 & changed) == 0) {
                handlerChanged = restartComposer.changed(captureHandler);
            } else {
                handlerChanged = restartComposer.changedInstance(captureHandler);
            }

            if (handlerChanged) {
                handlerFlag = 256;
            } else {
                handlerFlag = 128;
            }

            dirty = dirty | handlerFlag;
        }

        if ((changed & 3072) == 0) {
            int contentFlag;
            if (restartComposer.changedInstance(content)) {
                contentFlag = 2048;
            } else {
                contentFlag = 1024;
            }

            dirty = dirty | contentFlag;
        }

        // 1170 is 2+16+128+1024, which marks every parameter as the same, and 1171 adds bit 0. So
        // skipping needs all four unchanged and bit 0 clear.
        if ((dirty & 1171) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1254951810, dirty, -1, "androidx.compose.material3.ModalBottomSheetDialog (ModalBottomSheet.android.kt:272)");
            }

            View view = (View) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            Density density = (Density) restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            CompositionContext compositionContext = ComposablesKt.rememberCompositionContext(restartComposer, 0);
            // Shifting right by 9 and masking with 14 moves content's flag bits into a
            // first-parameter slot. The dialog reads content through this state, so a new content
            // lambda updates the sheet without rebuilding the dialog.
            State contentState = SnapshotStateKt.rememberUpdatedState(content, restartComposer, dirty >> 9 & 14);
            // The id is kept in saved instance state, so the same UUID is reused after the
            // activity is recreated.
            UUID dialogId = (UUID) RememberSaveableKt.rememberSaveable(new Object[0], null, null, SingletonLambdas.randomUuid, restartComposer, 3072, 6);
            Object rememberedScope = restartComposer.rememberedValue();
            CoroutineScope coroutineScope;
            if (rememberedScope == Composer.Companion.getEmpty()) {
                coroutineScope = ((CompositionScopedCoroutineScopeCanceller) CoreUtils.rememberScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, restartComposer), restartComposer)).getCoroutineScope();
            } else {
                coroutineScope = ((CompositionScopedCoroutineScopeCanceller) rememberedScope).getCoroutineScope();
            }

            boolean darkTheme = MapUtilsKt.isSystemInDarkTheme(restartComposer);
            // Bitwise | instead of || makes both changed calls always run, so the remembered slots
            // stay in the same order.
            boolean dialogInputsChanged = restartComposer.changed(view) | restartComposer.changed(density);
            Object rememberedDialog = restartComposer.rememberedValue();
            if (dialogInputsChanged || rememberedDialog == Composer.Companion.getEmpty()) {
                SheetDialog newDialog = new SheetDialog(nodeFactory, properties, view, layoutDirection, density, dialogId, captureHandler, coroutineScope, darkTheme);
                ComposableLambda sheetContent = ComposableLambdaKt.composableLambdaInstance(-1560960657, true, new SheetContentLambda(contentState));
                SheetDialogLayout dialogLayout = newDialog.dialogLayout;
                // Linking to the parent composition context lets the sheet's composition see the
                // caller's composition locals.
                dialogLayout.setParentCompositionContext(compositionContext);
                dialogLayout.content.setValue(sheetContent);
                dialogLayout.createCompositionOnAttach = true;
                dialogLayout.createComposition();
                restartComposer.updateRememberedValue(newDialog);
                rememberedDialog = newDialog;
            }

            SheetDialog dialog = (SheetDialog) rememberedDialog;
            boolean dialogChanged = restartComposer.changedInstance(dialog);
            Object disposeHandler = restartComposer.rememberedValue();
            if (dialogChanged || disposeHandler == Composer.Companion.getEmpty()) {
                disposeHandler = new DisposeEffectHandler(dialog, 1);
                restartComposer.updateRememberedValue(disposeHandler);
            }

            EffectsKt.DisposableEffect(dialog, (ComposeFunction1) disposeHandler, restartComposer, 0);
            // The side effect handler is rebuilt when the dialog instance changes, when
            // nodeFactory changes (bits 1-3 equal 4), when properties change (bits 4-6 equal 32)
            // or when the layout direction changes.
            boolean sideEffectInputsChanged = restartComposer.changedInstance(dialog) | (dirty & 14) == 4 | (dirty & 112) == 32 | restartComposer.changed(layoutDirection);
            Object sideEffect = restartComposer.rememberedValue();
            if (sideEffectInputsChanged || sideEffect == Composer.Companion.getEmpty()) {
                sideEffect = new SideEffectHandler(dialog, nodeFactory, properties, layoutDirection, 3);
                restartComposer.updateRememberedValue(sideEffect);
            }

            // SideEffect runs the handler after each composition that gets here, not only when the
            // handler is rebuilt.
            EffectsKt.SideEffect((NodeFactory) sideEffect, restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // Registers a restart lambda holding the original changed flags and every argument, so
        // Compose can recompose this function on its own.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableRestartLambda(changed, 4, content, nodeFactory, properties, captureHandler));
        }

    }
}
