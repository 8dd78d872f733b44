/*
 * Wraps two Compose callbacks in one Function1 chosen by id: 0 configures a graphics layer's clip,
 * and any other value configures semantics. In each case base must hold the type that branch casts
 * it to.
 */
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.setProgress

class ConditionalLambda(
    val id: Int,
    val extra: Boolean,
    val base: Any
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (this.id) {
            0 -> {
                return (p1 as GraphicsLayerScope).run {
                    this.clip = !this@ConditionalLambda.extra && (this@ConditionalLambda.base as Function0<Boolean>)()
                }
            }
            else -> {
                return (p1 as SemanticsPropertyReceiver).run {
                    if (!this@ConditionalLambda.extra) this.disabled()
                    // The progress action wraps base as a ContentScope with 1; disabled is set
                    // before it only when extra is false.
                    this.setProgress(action = ProgressLambda(this@ConditionalLambda.base as ContentScope, 1))
                }
            }
        }
    }
}
