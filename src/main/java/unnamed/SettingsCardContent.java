/*
 * Fills the body of a settings card about file logging. It reads a State holding SettingsState and
 * the SettingsViewModel passed in. The content is a padded column: a title, a switch bound to
 * enableFileLogging, and, when logging is on and a directory is known, the log directory, the
 * current log file and a hint. Each read of logState.getValue() is a state read, so a change in
 * the settings value recomposes this lambda.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import unnamed.Dp;

import com.caldatia.ls_map_android.ui.settings.SettingsViewModel;

public final class SettingsCardContent implements Function3 {
   public final SettingsViewModel viewModel;
   public final State logState;

   public SettingsCardContent(SettingsViewModel viewModel, State logState) {
      this.viewModel = viewModel;
      this.logState = logState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      ColumnScope cardScope = (ColumnScope) scopeArg;
      Composer composer = (Composer) composerArg;
      int intValue = ((Number) changedArg).intValue();
      // The Card scope must not be null. The Kotlin intrinsic throws before any node is emitted.
      Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
      // Skips only when bit 0 is clear, bit 4 is set and the composer allows skipping. Other bit
      // patterns always run the body.
      if ((intValue & 0x11) == 16 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1349669001, intValue, -1, "com.caldatia.ls_map_android.ui.settings.SettingsScreen.<anonymous>.<anonymous> (SettingsScreen.kt:46)");
         }

         Modifier.Companion companion = Modifier.Companion;
         // This 16 dp value is used twice: once for padding on every side of the column, and once
         // as the title's spacing.
         float padding = 16;
         Modifier modifier = androidx.compose.foundation.layout.a.j(companion, Dp.constructor_impl(padding));
         MeasurePolicy columnPolicy = ColumnLayoutFactory.a(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
         int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
         Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 constructor = nodeCompanion.getConstructor();
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         // The column node follows the same emit order as other nodes: start or reuse, set policy
         // and locals, update the key hash when needed, then set the modifier.
         Composer nodeComposer = Updater.constructor_impl(composer);
         PairCallback setHash = ComposeNodeUpdater.applyColumn(nodeCompanion, nodeComposer, columnPolicy, nodeComposer, currentCompositionLocalMap);
         if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
            MiscUtils.updateAndApply(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setHash);
         }

         Updater.set_impl_2(nodeComposer, materializedModifier, nodeCompanion.getSetModifier());
         TextStyle titleStyle = TypographyKt.getValue(TypographyKeyTokens.TitleMedium, composer, 6);
         TextKtCall:
         TextComposables.Text("日志记录", androidx.compose.foundation.layout.a.n(companion, 0.0F, 0.0F, 0.0F, Dp.constructor_impl(padding), 7), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 54, 0, 65532);
         State state = this.logState;
         boolean loggingEnabled = ((SettingsState) state.getValue()).enableFileLogging;
         // The replace group keeps the remembered slot in a fixed position. LambdaDispatcher is
         // built again only when the view model instance changes or nothing is stored yet.
         // Otherwise the same toggle callback object is reused on every recomposition.
         composer.startReplaceGroup(-1190100326);
         SettingsViewModel model = this.viewModel;
         boolean changedInstance = composer.changedInstance(model);
         Object remembered = composer.rememberedValue();
         if (changedInstance || remembered == Composer.Companion.getEmpty()) {
            remembered = new LambdaDispatcher(model, 24);
            composer.updateRememberedValue(remembered);
         }

         ValueCallback onToggle = (ValueCallback) remembered;
         composer.endReplaceGroup();
         // The switch shows the current enableFileLogging value. Turning it goes through the
         // remembered callback bound to the view model.
         SettingsComposables.SwitchSetting(loggingEnabled, onToggle, composer, 54);
         // This group wraps the optional block, so its contents can appear or vanish without
         // shifting the slots of later content.
         composer.startReplaceGroup(-1190097449);
         // Both conditions are needed. With logging on but an empty logDir, nothing below is
         // shown. Example: enableFileLogging true and logDir "" gives false.
         if (((SettingsState) state.getValue()).enableFileLogging
            && ((SettingsState) state.getValue()).logDir.length() > 0) {
            float spacing = 8;
            // The first 8 dp spacing value goes to the l padding helper. The same value is used
            // again as the hint's padding.
            wo0.a(androidx.compose.foundation.layout.a.l(companion, 0.0F, Dp.constructor_impl(spacing), 1), 0.0F, 0L, composer, 6, 6);
            SettingsComposables.InfoRow("日志目录", ((SettingsState) state.getValue()).logDir, composer, 6);
            SettingsComposables.InfoRow("当前日志", ((SettingsState) state.getValue()).currentLogFile, composer, 6);
            TextStyle hintStyle = TypographyKt.getValue(TypographyKeyTokens.BodySmall, composer, 6);
            long hintColor = ColorSchemeKt.getValue(ColorSchemeKeyTokens.OnSurfaceVariant, composer, 6);
            // The hint uses BodySmall in the OnSurfaceVariant colour. It says logs are written
            // daily as lsmap-YYYY-MM-DD.log and asks the user to send that day's log to technical
            // support after reproducing a problem.
            TextComposables.Text(
               "日志按天写入 lsmap-YYYY-MM-DD.log，复现问题后将当天日志发送给技术支持。",
               androidx.compose.foundation.layout.a.n(companion, 0.0F, Dp.constructor_impl(spacing), 0.0F, 0.0F, 13),
               hintColor,
               0L,
               null,
               0L,
               null,
               0L,
               0,
               false,
               0,
               0,
               hintStyle,
               composer,
               54,
               0,
               65528
            );
         }

         // The trace event is ended only when the helper returns true.
         if (MiscUtils.endNodeAndIsTracing(composer)) {
            ComposerKt.traceEventEnd();
         }
      }
      return Unit.INSTANCE;
   }
}
