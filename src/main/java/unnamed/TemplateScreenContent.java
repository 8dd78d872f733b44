/*
 * Supplies the content of a navigation destination that opens TemplateEditorScreen for the
 * template named by the templateId argument. It reads that argument from the back stack entry,
 * turns a missing or blank value into null, and passes it along with the MarkingViewModel, a fixed
 * modifier and a remembered PointCallback built from the NavHostController.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TemplateScreenContent implements Function4 {
    public final MarkingViewModel viewModel;
    public final NavHostController navController;

    public TemplateScreenContent(MarkingViewModel viewModel, NavHostController navController) {
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        String arg;
        AnimatedContentScope composable = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Both arguments are checked for null and fail with an exception before anything is drawn.
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(entry, "backStackEntry");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1747954638, changed, -1, "com.caldatia.ls_map_android.ui.navigation.AppNavGraph.<anonymous>.<anonymous>.<anonymous> (AppNavGraph.kt:968)");
        }
        BaseBundle bundle = entry.getArguments();
        // A missing bundle or key becomes an empty string, which the blank check below turns into
        // null.
        if (bundle == null || (arg = bundle.getString("templateId")) == null) {
            arg = "";
        }
        // A blank id means no template is being edited.
        String templateId = StringsKt.isBlank(arg) ? null : arg;
        Modifier modifier = Modifier.Companion.then(androidx.compose.foundation.layout.c.c);
        composer.startReplaceGroup(1386631055);
        boolean navChanged = composer.changedInstance(this.navController);
        Object remembered = composer.rememberedValue();
        // The callback is rebuilt only when navController is a different instance or nothing is
        // remembered yet, so the screen gets the same object across recompositions.
        if (navChanged || remembered == Composer.Companion.getEmpty()) {
            NavHostController navController = this.navController;
            remembered = new PointCallback(navController, 3);
            composer.updateRememberedValue(remembered);
        }
        Function0 callback = (Function0) remembered;
        composer.endReplaceGroup();
        TemplateEditorScreenKt.TemplateEditorScreen(modifier, this.viewModel, templateId, callback, composer, 70);
        // Closes the trace opened above, under the same isTraceInProgress check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
