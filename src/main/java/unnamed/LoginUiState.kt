package unnamed

/**
 * State of the login gate. The login coroutine and the cached-user collector write loading, error and
 * loggedIn; the screens read them as isLoading, errorMessage and isLoggedIn.
 */
data class LoginUiState(
    @JvmField val username: String = "",
    @JvmField val nickname: String? = null,
    @JvmField val avatar: String? = null,
    @JvmField val loading: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val loggedIn: Boolean = false,
    /** Set once per finished login attempt (true on success), the key of the password-change notice. */
    @JvmField val loginResult: Boolean? = null,
    @JvmField val mustChangePassword: Boolean = false,
) {
    @JvmField val isLoading: Boolean = loading
    @JvmField val errorMessage: String? = error
    @JvmField val isLoggedIn: Boolean = loggedIn
}
