/*
 * Holds the login screen's state in one StateFlow and moves it between logged-out, loading and
 * logged-in. On creation it registers a logout listener and tries to restore the previous session.
 * Login and logout run in viewModelScope, call AuthRepository and then replace or patch that
 * state.
 */
package com.caldatia.ls_map_android.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AuthRepository
import unnamed.LoginResult
import unnamed.LoginUiState
import unnamed.LogoutRegistry

class LoginViewModel(
    @JvmField val authRepository: AuthRepository,
) : ViewModel() {
    // The same flow is written under three names by the login coroutine, the cached-user collector
    // and the input handlers.
    @JvmField val _uiState = MutableStateFlow(LoginUiState())
    val uiStateFlow get() = _uiState
    val mutableUiState get() = _uiState
    @JvmField val uiState = _uiState.asStateFlow()
    // A refused token refresh ends the session (AuthTokenManager.logout, also on OkHttp's threads): back to the login form.
    private val onLogout: () -> Unit = { _uiState.value = LoginUiState() }

    init {
        // Paired with the removal in onCleared, so the listener never outlives this view model.
        LogoutRegistry.listeners.add(onLogout)
        // 启动时恢复上次的会话；没有可用的令牌时回到登录页
        viewModelScope.launch {
            // Any exception or a null result counts as no session and leaves the default
            // logged-out state.
            val restored = runCatching { authRepository.restoreSession() }.getOrNull()
            _uiState.value = if (restored != null) loggedIn(restored) else LoginUiState()
        }
    }

    fun login(username: String, password: String) {
        viewModelScope.launch {
            // The previous error is cleared before the call, so an old message does not stay up
            // during loading.
            _uiState.update { it.copy(loading = true, error = null) }
            // Success replaces the whole state instead of copying it, so loading returns to
            // LoginUiState's default. Failure keeps the typed fields, uses the exception message
            // or a fixed fallback text, and sets loginResult to false.
            authRepository.login(username, password)
                .onSuccess { _uiState.value = loggedIn(it).copy(loginResult = true) }
                .onFailure { e -> _uiState.update { it.copy(loading = false, error = e.message ?: "\u767b\u5f55\u5931\u8d25", loginResult = false) } }
        }
    }

    fun logout() {
        viewModelScope.launch {
            authRepository.logout()
            _uiState.value = LoginUiState()
        }
    }

    override fun onCleared() {
        LogoutRegistry.listeners.remove(onLogout)
    }

    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }

    /**
     * The result's message is carried in the error field. loginResult keeps its default here, and
     * only login sets it to true.
     */
    private fun loggedIn(result: LoginResult) = LoginUiState(
        username = result.user.username,
        nickname = result.nickname,
        avatar = result.avatar,
        loggedIn = true,
        error = result.message,
        mustChangePassword = result.mustChangePassword,
    )
}
