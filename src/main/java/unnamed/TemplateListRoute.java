/*
 * Fills the template list destination: reads the entry argument from the back-stack entry and
 * composes TemplateListScreen with the shared view model and nav controller.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import kotlin.jvm.functions.Function4;

/** Content of route template_list?entry={entry} (mark, menu, task_reply, map_tools). */
public final class TemplateListRoute implements Function4 {
    public final MarkingViewModel viewModel;
    public final NavHostController navController;

    public TemplateListRoute(MarkingViewModel viewModel, NavHostController navController) {
        this.viewModel = viewModel;
        this.navController = navController;
    }

    /**
     * Arguments arrive untyped: the second is the NavBackStackEntry and the third the Composer;
     * the scope and the changed flags are not used.
     */
    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        Bundle bundle = ((NavBackStackEntry) entryArg).getArguments();
        // A missing argument bundle or a missing entry key falls back to "mark".
        String entry = bundle == null ? null : bundle.getString("entry");
        TemplateListScreenKt.TemplateListScreen(Modifier.Companion.then(androidx.compose.foundation.layout.c.c), this.viewModel,
                entry == null ? "mark" : entry, this.navController, (Composer) composerArg, 0);
        return kotlin.Unit.INSTANCE;
    }
}
