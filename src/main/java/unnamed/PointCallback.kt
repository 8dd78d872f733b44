package unnamed

import androidx.navigation.NavHostController

/** No-argument navigation actions the routes remember; kind 5 leaves the task screen, 3 the template editor (back). */
class PointCallback(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3, 5 -> navController.popBackStack()
            else -> error("PointCallback kind $kind")
        }
    }
}
