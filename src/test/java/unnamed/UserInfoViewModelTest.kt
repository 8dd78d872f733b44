/*
 * Checks what UserInfoViewModel's uiState settles on when the view model is built straight on the
 * application context with no screen. After surveyor logs in, the state should hold the name,
 * account and department; after the session is cleared, it should hold an error and no department.
 * awaitLoaded is the shared wait: it returns the first state that differs from a default
 * UserInfoUiState, or the current state after ten seconds.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The user_info screen's data: the signed-in user's auth/me profile through the data layer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserInfoViewModelTest {
    private val ctx: Application = ApplicationProvider.getApplicationContext()

    private fun awaitLoaded(vm: UserInfoViewModel): UserInfoUiState {
        val deadline = System.currentTimeMillis() + 10_000
        // A default UserInfoUiState means nothing has arrived yet. The main looper is run each
        // round so that work posted to it can deliver, and the short sleep lets background work
        // progress.
        while (vm.uiState.value == UserInfoUiState() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return vm.uiState.value
    }

    @Test
    fun showsNameAccountAndDepartmentOfTheSignedInUser() {
        StandInBackend.baseUrl
        val auth = AuthRepository(AppDatabase.getDatabase(ctx).userDao(), RetrofitClient.apiService, ctx)
        assertTrue(runBlocking { auth.login("surveyor", "survey123") }.isSuccess)
        assertEquals(UserInfoUiState("测量员", "surveyor", "测绘一组"), awaitLoaded(UserInfoViewModel(ctx)))
    }

    @Test
    fun withoutASessionTheScreenGetsTheError() {
        StandInBackend.baseUrl
        AuthTokenManager.clearSession()
        val state = awaitLoaded(UserInfoViewModel(ctx))
        assertTrue(state.errorMessage != null && state.department == null)
    }
}
