package com.caldatia.ls_map_android.ui.login

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

// ==========================================
// UI 状态定义
// ==========================================
data class LoginUiState(
    val email: String? = null,
    val result: CloudResult<User>? = null,
    val checkResult: CloudResult<Boolean>? = null,
    val isStartChaecking: Boolean = true,
    val isChecking: Boolean = false,
)

class LoginViewModel(
    private val userRepository: AuthRepository,
    private val appContext: Context,
) : ViewModel() {
    private val _uiState = MutableStateFlow(LoginUiState())
    val uiState = _uiState.asStateFlow()
    private val listener = SessionListener { state ->
        this.onSessionChanged(state)
    }

    private fun onSessionChanged(state: SessionState) {
        // 我们只关心身份验证状态的改变：
        when (state) {
            SessionState.LOGGED_OUT -> {
                _uiState.update {
                    it.copy(
                        isStartChaecking = true,
                        email = null,
                    )
                }
                // 🚨 核心：只要全域状态变成没登入，立刻清空本地过期的 Token 与 User ID！
                appContext.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE).edit {
                    remove("jwt_token")
                    remove("current_user_id")
                    remove("current_user_name")
                    remove("current_user_uid")
                }
            }

            // Each launch polls up to five times, 5 s apart, about 25 s in all. It stops at the
            // first Success. A thrown exception ends the loop and is stored as an Error result.
            SessionState.TOKEN_EXPIRED, SessionState.LOGGED_IN -> {
                viewModelScope.launch(
                    CoroutineExceptionHandler { _, e ->
                        _uiState.update { it.copy(result = CloudResult.Error(e.message)) }
                    },
                ) {
                    var time = 0L
                    while (time != 25000L) {
                        delay(5000)
                        _uiState.update { it.copy(isChecking = true) }
                        val result = userRepository.fetchCurrentUser()
                        if (result is CloudResult.Success) {
                            _uiState.update {
                                it.copy(
                                    result = result,
                                    isChecking = false,
                                    isStartChaecking = false,
                                )
                            }
                            return@launch
                        }
                        time += 5000
                    }
                }
            }
        }
    }

    init {
        SessionBus.listeners.add(listener)
        // Both checks start at once. autoChecking's 3 s delay lets initChecking usually mark
        // isChecking first. On success initChecking also runs its own undelayed token check.
        viewModelScope.launch { initChecking() }
        viewModelScope.launch { autoChecking() }
    }

    suspend fun initChecking() {
        // Without a stored token there is nothing to verify. The state keeps isChecking false and
        // result null.
        if (userRepository.getAuthToken() == null) return
        _uiState.update { it.copy(isChecking = true) }
        val result = userRepository.fetchCurrentUser()
        val x = _uiState.updateAndGet {
            it.copy(result = result)
        }
        if (x.result is CloudResult.Success) {
            // Runs only after a successful user fetch and skips the 3 s delay.
            autoChecking(true)
        }
        _uiState.update {
            it.copy(isChecking = false)
        }
    }

    private suspend fun autoChecking(isInitChecking: Boolean = false) {
        if (!isInitChecking) delay(3000) // 開啟前凍結 3 秒鐘
        _uiState.update { it.copy(isChecking = true) }
        val result = userRepository.checkToken()
        _uiState.update {
            it.copy(
                checkResult = result,
                isChecking = false,
                isStartChaecking = false,
            )
        }
    }

    override fun onCleared() {
        // Unregisters from the global bus so it stops calling into a cleared view model.
        SessionBus.listeners.remove(listener)
    }
}
