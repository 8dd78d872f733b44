@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// androidx.compose.ui.text.style.TextOverflow (value class; on the Java side a TextOverflow is its Int)
package unnamed

import androidx.compose.ui.text.style.TextOverflow as RealTextOverflow

class TextOverflow private constructor() {
    companion object {
        @JvmStatic fun getEllipsis_gIe3tQ8(): Int = RealTextOverflow.Ellipsis.value
    }
}
