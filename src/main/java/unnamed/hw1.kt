// kotlin.io.CloseableKt.closeFinally under an obfuscated name
package unnamed

import java.io.Closeable

object hw1 {
    @JvmStatic fun f(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) closeable.close() else try { closeable.close() } catch (e: Throwable) { cause.addSuppressed(e) }
    }
}
