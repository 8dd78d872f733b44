/*
 * Builds the LoginViewModel over an AuthRepository that combines the user DAO from the app's
 * database, the shared Retrofit API service and the application context.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import com.caldatia.ls_map_android.ui.login.LoginViewModel

// Builds the LoginViewModel of MainScreen over the app's AuthRepository.
class LoginViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The application context is passed down rather than the caller's context, so the database
        // and repository do not keep a reference to a shorter-lived Activity.
        val appContext = context.applicationContext
        return LoginViewModel(AuthRepository(AppDatabase.getDatabase(appContext).userDao(), RetrofitClient.apiService, appContext)) as T
    }
}
