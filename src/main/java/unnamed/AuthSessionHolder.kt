/*
 * Holds a nullable session in an atomic reference, alongside a mutex.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex

class AuthSessionHolder() {
    // 原子引用，初始为空
    val session = AtomicReference<Any?>(null)

    // 互斥锁
    val mutex = Mutex()
}
