package unnamed

import com.caldatia.ls_map_android.data.model.User

/** What AuthRepository.login/restoreSession hand to the login screen. */
data class LoginResult(
    val user: User,
    val nickname: String?,
    val deptName: String?,
    val mustChangePassword: Boolean,
    val avatar: String? = null,
    val message: String? = null,
)

/** The first of the names that is not blank, or "" when all are. */
fun firstNonBlankUsername(vararg names: String?): String = names.firstOrNull { !it.isNullOrBlank() } ?: ""
