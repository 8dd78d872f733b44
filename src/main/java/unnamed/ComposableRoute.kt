package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry

/**
 * A route class the nav graph (MapNavGraphLambda branch 0) hands to composableLambdaInstance as a
 * destination's content: the Function4(scope, entry, composer, changed) over its composable Content.
 */
abstract class ComposableRoute : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    @Composable
    abstract fun Content(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry)

    private val content: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { scope, entry -> Content(scope, entry) }

    // The composable lambda is a ComposableLambda; a cast to a Kotlin function type of arity 4 would
    // fail (Kotlin checks the arity, and a ComposableLambda reports 2).
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        (content as ComposableLambda).invoke(p1, p2, p3, p4)
    }
}
