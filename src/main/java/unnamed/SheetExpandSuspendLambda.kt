/*
 * Suspend block whose tag picks a sheet action: tags 1 and 3 call b, tag 0 and every unlisted tag
 * call c, and tag 2 targets PartiallyExpanded. Tag 4 passes Expanded with the current l velocity
 * to a.b.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SheetExpandSuspendLambda(val owner: za3, val tag: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (tag) {
            1 -> owner.b()

            2 ->
                za3.a(
                    owner,
                    if (ab3.PartiallyExpanded in owner.a_2.d().a) {
                        ab3.PartiallyExpanded
                    } else {
                        ab3.Expanded
                    }
                )

            0 -> owner.c()

            3 -> owner.b()

            4 -> {
                val velocity = owner.a_2.l.floatValue
                androidx.compose.material3.internal.a.b(owner.a_2, ab3.Expanded, velocity)
            }

            else -> owner.c()
        }
    }

}
