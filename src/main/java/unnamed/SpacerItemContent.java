/*
 * A shared, stateless item body for a lazy list. On each run that is not skipped, it calls lu2.c
 * once with a modifier built from Modifier.then(c.a). No captured values exist, so one instance
 * serves every use.
 */
package unnamed;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

public final class SpacerItemContent implements Function3 {
   public static final SpacerItemContent instance = new SpacerItemContent();

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      LazyItemScope itemScope = (LazyItemScope) scopeArg;
      Composer composer = (Composer) composerArg;
      int intValue = ((Number) changedArg).intValue();
      // A null item scope is rejected by the Kotlin intrinsic before any composition happens.
      Intrinsics.checkNotNullParameter(itemScope, "$this$item");
      // When bit 0 is clear and bit 4 is set, the body is skipped if the composer allows skipping.
      // Otherwise the spacer call runs inside a trace section when tracing is active.
      if ((intValue & 0x11) == 16 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1879000708, intValue, -1, "com.caldatia.ls_map_android.ui.task.ComposableSingletons$SurveyTasksScreenKt.lambda-3.<anonymous> (SurveyTasksScreen.kt:116)");
         }

         lu2.c(Modifier.Companion.then(androidx.compose.foundation.layout.c.a), 0L, 0L, 0, 0.0F, composer, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
      return Unit.INSTANCE;
   }
}
