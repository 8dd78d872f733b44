package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel

/** Content of the "settings" route: the settings screen with the shared marking view model. */
class SettingsRoute(private val markingViewModel: MarkingViewModel) : (Any?, Any?, Any?, Any?) -> Any? {
    // Called as the compiled destination lambda (AnimatedContentScope, NavBackStackEntry, composer, changed).
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        SettingsComposables.SettingsScreen(Modifier, markingViewModel, composer as Composer, 0)
        return Unit
    }
}
