package unnamed

/** The session object under the name App and the screens use. */
typealias SessionState = AuthTokenManager
