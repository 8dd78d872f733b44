package unnamed

// What the user info screen shows beside the user name: the account and the department (auth/me).
data class UserInfoUiState(
    @JvmField val username: String = "",
    @JvmField val account: String = "",
    @JvmField val department: String? = null,
    @JvmField val errorMessage: String? = null
)
