package unnamed

@Name("dialog")
public class DialogNavigator : BaseNavigator() {

    override fun createDestination(): BaseWrapper {
        return DialogWrapper(this) { }
    }

    override fun navigate(
        entries: List<ScrollOwner>,
        options: Options?
    ) {
        entries.forEach { entry ->
            state.push(entry)
        }
    }

    /**
     * Pops first, then marks every entry above popUpTo in the back stack held before the pop as dismissed. If
     * popUpTo is absent, indexOf gives -1 and every entry is marked.
     */
    override fun popBackStack(popUpTo: ScrollOwner, savedState: Boolean) {
        val priorBackStack = state.backStack.value
        state.pop(popUpTo, savedState)

        val poppedIndex = priorBackStack.indexOf(popUpTo)
        priorBackStack.forEachIndexed { index, entry ->
            if (index > poppedIndex) {
                state.markDismissed(entry)
            }
        }
    }
}
