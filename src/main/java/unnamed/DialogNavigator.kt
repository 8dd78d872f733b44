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
     * Pops first, then marks every entry above popUpTo in the updated back stack as dismissed. If
     * popUpTo is absent, indexOf gives -1 and every entry is marked.
     */
    override fun popBackStack(popUpTo: ScrollOwner, savedState: Boolean) {
        state.pop(popUpTo, savedState)

        val poppedIndex = state.backStack.value.indexOf(popUpTo)
        state.backStack.value.forEachIndexed { index, entry ->
            if (index > poppedIndex) {
                state.markDismissed(entry)
            }
        }
    }
}
