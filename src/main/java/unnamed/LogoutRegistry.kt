package unnamed

import java.util.concurrent.CopyOnWriteArraySet

/** Callbacks run by AuthTokenManager.logout, e.g. when a token refresh is refused. */
object LogoutRegistry {
    val listeners = CopyOnWriteArraySet<() -> Unit>()
}
