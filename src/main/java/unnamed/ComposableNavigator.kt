/*
 * Pushes and pops back-stack entries for composable destinations, whose content renders Content().
 * navigate adds each entry, together with the previous top entry, to the in-progress transitions,
 * then appends it to the back stack and marks its transition complete. popBackStack hands off to
 * the state's transition-aware pop. _isPop records whether the last operation was a pop (true) or
 * a push (false).
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Navigator for destinations whose content is composable.
 */
@NavigatorName("composable")
public class ComposableNavigator : DestinationNavigator<Destination>() {
    public val _isPop: MutableState<Boolean> = mutableStateOf(false)

    override fun createDestination(): Destination = ComposeDestination(this) { Content() }

    override fun navigate(
        backStackEntries: List<BackStackEntry>,
        navOptions: NavigationOptions?,
    ) {
        backStackEntries.forEach { entry ->
            val state = state
            val backStack = state.backStack
            val transitionsInProgress = state.transitionsInProgress
            // Entries that are already transitioning and on the back stack are skipped
            val isEntryOnBackStack = backStack.value.any { it === entry }
            val isEntryInTransition = transitionsInProgress.value.any { it === entry }
            // An entry is skipped only when it is both on the stack and transitioning, so an entry
            // already on the stack but idle is appended again.
            if (!isEntryOnBackStack || !isEntryInTransition) {
                val previousEntry = backStack.value.lastOrNull()
                if (previousEntry != null) {
                    // the outgoing entry is marked as transitioning as well
                    transitionsInProgress.value = transitionsInProgress.value + previousEntry
                }
                transitionsInProgress.value = transitionsInProgress.value + entry
                backStack.value = backStack.value + entry
                state.markTransitionComplete(entry)
            }
        }
        _isPop.value = false
    }

    override fun popBackStack(popUpTo: BackStackEntry, savedState: Boolean) {
        state.popWithTransition(popUpTo, savedState)
        _isPop.value = true
    }
}
