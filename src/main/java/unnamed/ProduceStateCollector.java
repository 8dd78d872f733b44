/*
 * Flow collector that writes each emitted value into a produceState scope, so the produced state
 * follows the flow.
 */
package unnamed;

import androidx.compose.runtime.ProduceStateScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ProduceStateCollector implements FlowCollector {
   public final int kind;
   public final ProduceStateScope scope;

   public ProduceStateCollector(ProduceStateScope scope, int kind) {
      this.kind = kind;
      this.scope = scope;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // Both branches do the same thing, so kind has no effect here; emit returns Unit at once and
      // does not suspend.
      switch (kind) {
         case 0:
            scope.setValue(value);
            return Unit.INSTANCE;
         default:
            scope.setValue(value);
            return Unit.INSTANCE;
      }
   }
}
