/*
 * Lets Java call closeFinally: a null resource is skipped, and close errors are added to a
 * non-null cause as suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// kotlin.io.CloseableKt.closeFinally under an invented name
package unnamed

import java.io.Closeable

object CloseableUtils {
    @JvmStatic fun closeFinally(closeable: Closeable?, cause: Throwable?) = closeable.closeFinally(cause)
}
