/*
 * Runs one of two flows chosen by kind. One is a full save that pops the back stack only when save
 * returns non-null. The other is a plain save followed by navigation to the template list,
 * whatever the save returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that saves through [repository] and then navigates; [kind] tells the
 * call sites sharing this class apart.
 */
class TemplateListLambda(
    @JvmField val repository: MarkRepository,
    @JvmField val templateController: RouteNavigator,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                if (repository.save(true, true) != null) {
                    templateController.popBackStack()
                }
            }
            // Kinds 1 and 3 differ only in the number passed to NavOptionsLambda; kinds 0, 2 and
            // every other value follow the same pop-on-success path.
            1 -> {
                repository.save(false, false)
                templateController.navigate("template_list?entry=mark", NavOptionsLambda(25))
            }
            2 -> {
                if (repository.save(true, true) != null) {
                    templateController.popBackStack()
                }
            }
            3 -> {
                repository.save(false, false)
                templateController.navigate("template_list?entry=mark", NavOptionsLambda(27))
            }
            else -> {
                if (repository.save(true, true) != null) {
                    templateController.popBackStack()
                }
            }
        }
    }
}
