package unnamed

import androidx.navigation.NavOptionsBuilder

// R8-merged `navigate(route) { ... }` option blocks (variants 0, 26, 28, 29); their bodies are not in
// the first commit, so the navigation runs with the default options.
class NavBuilderBlock(val variant: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = Unit
}
