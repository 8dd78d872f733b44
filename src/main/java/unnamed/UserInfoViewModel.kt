/*
 * Builds an AuthRepository from the user DAO, the shared API service and the application, then
 * starts one auth/me request from init. The screen sees only the read-only uiState. It starts as
 * an empty UserInfoUiState and is replaced when the request ends.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// Loads the signed-in user's profile from auth/me for the user info screen.
class UserInfoViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = AuthRepository(
        AppDatabase.getDatabase(application).userDao(), RetrofitClient.apiService, application
    )
    /**
     * Kept private so only this class writes state; uiState exposes the same flow read-only.
     */
    private val mutableState = MutableStateFlow(UserInfoUiState())
    val uiState: StateFlow<UserInfoUiState> = mutableState

    init {
        viewModelScope.launch {
            // Fallbacks: a blank nickname gives username, a blank username gives mobile, so
            // nickname " ", username "li" shows "li" twice. On failure only errorMessage changes,
            // so the empty defaults stay.
            repository.fetchMe()
                .onSuccess { me ->
                    mutableState.value = UserInfoUiState(
                        username = me.nickname?.takeIf { it.isNotBlank() } ?: me.username.orEmpty(),
                        account = me.username?.takeIf { it.isNotBlank() } ?: me.mobile.orEmpty(),
                        department = me.deptName
                    )
                }
                .onFailure { mutableState.value = mutableState.value.copy(errorMessage = it.message) }
        }
    }
}
