/*
 * Lays out a template's fields as a grid inside a BoxWithConstraints scope. The column count comes
 * from the "columns" entry in the template JSON, falls back to 1, is clamped to 1..4, and is then
 * cut to what fits at 280dp per column. Fields are packed greedily into rows by their "colSpan",
 * each clamped to that column count. The rows are emitted as a Column of Rows. Each cell is a Box
 * weighted by its span that renders the field's input with the shared view model, and a weighted
 * spacer fills any unused span.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import unnamed.Dp;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class ExtendInfoGrid implements ComposeFunction3 {
   public final BuiltinTemplate state;
   public final MarkingViewModel viewModel;

   public ExtendInfoGrid(BuiltinTemplate state, MarkingViewModel viewModel) {
      this.state = state;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      ConstraintsBoxScope scope = (ConstraintsBoxScope)scopeArg;
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      BuiltinTemplate template = this.state;
      Integer one = 1;
      Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
      // The bits in 6 carry the caller's knowledge of whether the scope changed; when both are
      // clear the composer is asked, and 4 (changed) or 2 (unchanged) is recorded.
      if ((changed & 6) == 0) {
         changed |= composer.changed(scope) ? 4 : 2;
      }

      // The body is skipped only when bits 1, 2 and 16 together read exactly 18 and the composer
      // permits skipping; otherwise the whole grid is rebuilt.
      if ((changed & 19) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(38894151, changed, -1, "com.caldatia.ls_map_android.ui.mark.ExtendInfoSection.<anonymous>.<anonymous> (MarkingFormComponents.kt:1284)");
         }

         Object columnsResult;
         // Any Throwable from parsing, such as malformed JSON, becomes a failure value that is
         // replaced by 1 below; optInt itself yields 1 when the key is missing or not numeric.
         try {
            columnsResult = (new JSONObject(template.json)).optInt("columns", 1);
         } catch (Throwable e) {
            columnsResult = ResultUtils.failure(e);
         }

         Object columnsValue = columnsResult;
         if (columnsResult instanceof ResultFailure) {
            columnsValue = one;
         }

         // Clamping keeps 1 to 4 columns: a stored 6 becomes 4, and 0 or -2 becomes 1.
         int columns = RangesKt.coerceIn(((Number)columnsValue).intValue(), 1, 4);
         ConstraintsBoxScopeImpl scopeImpl = (ConstraintsBoxScopeImpl)scope;
         Density density = scopeImpl.density;
         long constraints = scopeImpl.constraints;
         float maxWidth;
         // With unbounded width the limit is infinite, so the 280dp rule never lowers the count.
         if (Constraints.getHasBoundedWidth_impl(constraints)) {
            maxWidth = density.toDp_u2uoSUM(Constraints.getMaxWidth_impl(constraints));
         } else {
            maxWidth = Dp.Companion.getInfinity_D9Ej5fM();
         }

         // at most one column per 280dp of available width
         int fittingColumns = (int)(maxWidth / (float)280);
         // Example: 600dp gives 600/280 = 2.14, truncated to 2, so a requested 3 becomes 2; 200dp
         // gives 0, which is raised to 1 so that at least one column remains.
         int maxColumns = Math.min(columns, fittingColumns < 1 ? 1 : fittingColumns);
         ArrayList rows = new ArrayList();
         Iterator fieldIterator = template.fields.iterator();
         // Starting full forces the first field to open a new row, so a last row exists before the
         // first add; with no fields no row is created.
         int usedSpan = maxColumns;

         while(fieldIterator.hasNext()) {
            TemplateField field = (TemplateField)fieldIterator.next();
            Object spanResult;

            try {
               spanResult = (new JSONObject(field.json)).optInt("colSpan", 1);
            } catch (Throwable e) {
               spanResult = ResultUtils.failure(e);
            }

            if (spanResult instanceof ResultFailure) {
               spanResult = one;
            }

            // Capping at maxColumns means a field always fits into an empty row; for example,
            // colSpan 5 with 2 columns becomes 2.
            int span = RangesKt.coerceIn(((Number)spanResult).intValue(), 1, maxColumns);
            // Greedy packing: with 2 columns and spans 1, 2, 1, the first opens a row (2+1 > 2),
            // the second does not fit beside it (1+2 > 2), and the third overflows too, giving
            // rows [1], [2], [1].
            if (usedSpan + span > maxColumns) {
               rows.add(new ArrayList());
               usedSpan = 0;
            }

            Integer boxedSpan = span;
            ((List)ListUtils2.lastItem(rows)).add(new ValuePair(field, boxedSpan));
            usedSpan += span;
         }

         Modifier.Companion columnModifier = Modifier.Companion;
         // The outer Column stacks rows from the top with start alignment; the same
         // create-or-reuse node sequence repeats below for every Row and Box.
         ColumnLayoutPolicy columnPolicy = ColumnLayoutFactory.measurePolicy(SpaceDistribution.start, Alignment.Companion.getStart(), composer, 0);
         int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
         Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
         ComposeUiNode.Companion columnNode = ComposeUiNode.Companion;
         NodeFactory columnFactory = columnNode.getConstructor();
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         // Each startReusableNode is closed by an endNode. While inserting, a fresh node is
         // created; otherwise the existing node at this position is reused.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(columnFactory);
         } else {
            composer.useNode();
         }

         Composer columnUpdater = Updater.constructor_impl(composer);
         ComposableFunction2 columnSetKeyHash = ComposeNodeUpdater.updateColumnNode(columnNode, columnUpdater, columnPolicy, columnUpdater, columnLocalMap);
         // The composite key hash is written only on insertion or when the stored value differs,
         // which avoids redundant node updates.
         if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            MiscUtils.updateAndApply(columnKeyHash, columnUpdater, columnKeyHash, columnSetKeyHash);
         }

         MiscUtils.setModifierAndStartGroup(columnNode, columnUpdater, columnMaterialized, composer, -1664825296);
         Iterator rowIterator = rows.iterator();

         nextRow:
         while(rowIterator.hasNext()) {
            List row = (List)rowIterator.next();
            VariantDelegate center = SpaceDistribution.CENTER;
            // Cells are 8dp apart and top-aligned, so fields of different heights line up along
            // their top edges.
            SpacedAlignedArrangement spacing = SpaceDistribution.spacedBy(Dp.constructor_impl(8));
            Modifier rowModifier = Modifier.Companion;
            RowLayoutPolicy rowPolicy = RowLayout.measurePolicy(spacing, Alignment.Companion.getTop(), composer, 6);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion rowNode = ComposeUiNode.Companion;
            NodeFactory rowFactory = rowNode.getConstructor();
            if (composer.getApplier() == null) {
               ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(rowFactory);
            } else {
               composer.useNode();
            }

            Composer rowUpdater = Updater.constructor_impl(composer);
            ComposableFunction2 rowSetKeyHash = ComposeNodeUpdater.updateRowNode(rowNode, rowUpdater, rowPolicy, rowUpdater, rowLocalMap);
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
               MiscUtils.updateAndApply(rowKeyHash, rowUpdater, rowKeyHash, rowSetKeyHash);
            }

            Updater.set_impl(rowUpdater, rowMaterialized, rowNode.getSetModifier());
            // The cell loop has its own replace group, closed before the spacer group opens, so a
            // change in the number of cells stays contained.
            composer.startReplaceGroup(62708145);
            Iterator cellIterator = row.iterator();

            while(true) {
               if (!cellIterator.hasNext()) {
                  composer.endReplaceGroup();
                  Iterator spanIterator = row.iterator();

                  int rowSpan;
                  // Sums the spans already placed in this row.
                  for(rowSpan = 0; spanIterator.hasNext(); rowSpan += ((Number)((ValuePair)spanIterator.next()).second).intValue()) {
                  }

                  // Example: 3 columns and a row with spans 1 and 1 leave 1, so a weight-1 spacer
                  // holds the slot and each cell keeps the width it would have in a full row.
                  int remainingSpan = maxColumns - rowSpan;
                  composer.startReplaceGroup(62717398);
                  // Full rows get no spacer, but the group is still opened, so the slot layout is
                  // the same either way.
                  if (remainingSpan > 0) {
                     ComparatorUtils.spacer(RowWeights.weight(DefaultRowScope.INSTANCE, Modifier.Companion, remainingSpan), composer, 0);
                  }

                  composer.endReplaceGroup();
                  // Closes this Row node before the next row starts.
                  composer.endNode();
                  continue nextRow;
               }

               ValuePair cell = (ValuePair)cellIterator.next();
               TemplateField cellField = (TemplateField)cell.first;
               int cellSpan = ((Number)cell.second).intValue();
               // Weight equals span, so a span-2 cell gets twice the share of a span-1 cell in the
               // same row.
               Modifier cellModifier = RowWeights.weight(DefaultRowScope.INSTANCE, Modifier.Companion, cellSpan);
               MeasurePolicy boxPolicy = BoxComposablesKt.getPolicy(Alignment.Companion.getTopStart(), false);
               int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
               CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
               Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, cellModifier);
               ComposeUiNode.Companion boxNode = ComposeUiNode.Companion;
               NodeFactory boxFactory = boxNode.getConstructor();
               if (composer.getApplier() == null) {
                  ComposablesKt.invalidApplier();
               }

               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(boxFactory);
               } else {
                  composer.useNode();
               }

               Composer boxUpdater = Updater.constructor_impl(composer);
               ComposableFunction2 boxSetKeyHash = ComposeNodeUpdater.updateBoxNode(boxNode, boxUpdater, boxPolicy, boxUpdater, boxLocalMap);
               if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                  MiscUtils.updateAndApply(boxKeyHash, boxUpdater, boxKeyHash, boxSetKeyHash);
               }

               Updater.set_impl(boxUpdater, boxMaterialized, boxNode.getSetModifier());
               // Every cell receives the same view model, so the inputs in all cells act on one
               // shared instance.
               MarkingFormComponents.templateFieldInput(cellField, this.viewModel, composer, 0);
               // Closes the Box node opened for this cell.
               composer.endNode();
            }
         }

         if (MiscUtils.endGroupAndCheckTrace(composer)) {
            ComposerKt.traceEventEnd();
         }
      }

      // Returns Unit whether the body ran or was skipped.
      return Unit.INSTANCE;
   }
}
