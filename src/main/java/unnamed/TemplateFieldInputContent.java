/*
 * Composable row content for a multi-select template field. It shows MultiSelectChips with the
 * field's options and the selected set, weighted to fill the rest of the row. Selection changes go
 * to a MarkingFieldUpdater, which is remembered and rebuilt only when the view model or the field
 * instance changes. When the scope is unchanged and skipping is allowed, the whole body is
 * skipped.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateFieldInputContent implements ComposeFunction3 {
   public final Set selectedOptions;
   public final TemplateField field;
   public final MarkingViewModel viewModel;

   public TemplateFieldInputContent(Set selectedOptions, TemplateField field, MarkingViewModel viewModel) {
      this.selectedOptions = selectedOptions;
      this.field = field;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      RowScope scope = (RowScope) scopeArg;
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      // When the caller did not say whether the scope changed, the composer is asked: 4 means
      // changed and 2 means the same.
      if ((changed & 6) == 0) {
         changed |= composer.changed(scope) ? 4 : 2;
      }
      // Skips when the masked flags equal 18, meaning the scope is unchanged and the force bit 1
      // is clear. For example, changed 18 skips, while 19 or 20 recomposes.
      if ((changed & 0x13) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1430371474, changed, -1,
                  "com.example.mapapp.ui.mark.TemplateFieldInput.<anonymous> (MarkingFormComponents.kt:1456)");
         }
         TemplateField field = this.field;
         List options = field.options;
         composer.startReplaceGroup(-1321301555);
         MarkingViewModel viewModel = this.viewModel;
         // A non-short-circuit OR, so both changedInstance checks always run and each records its
         // value.
         boolean invalid = composer.changedInstance(viewModel) | composer.changedInstance(field);
         Object remembered = composer.rememberedValue();
         // The Empty sentinel means nothing is remembered yet, which is the case on first
         // composition.
         if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new MarkingFieldUpdater(viewModel, field, 3);
            composer.updateRememberedValue(remembered);
         }
         Function1<Object, Object> onChange = (Function1<Object, Object>) remembered;
         composer.endReplaceGroup();
         // A weight of 1 with fill set to true makes the chips take the row's remaining width.
         Modifier modifier = scope.weight(Modifier.Companion, 1.0F, true);
         // Passing 0 as the changed flags leaves MultiSelectChips to compare its own parameters.
         SelectionChipsKt.MultiSelectChips(this.selectedOptions, options, onChange, modifier, composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
      return Unit.INSTANCE;
   }
}
