package com.caldatia.ls_map_android.ui.login

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.remote.ApiService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import unnamed.AuthRepository
import unnamed.ButtonComposable
import unnamed.LoginScreen

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val ctx: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer.launch(0, stubs.server.Config.defaults())

    @After
    fun tearDown() = server.stop()

    /** Runs the main looper (where the view model resumes) until the state holds. */
    private fun await(vm: LoginViewModel, cond: (unnamed.LoginUiState) -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!cond(vm.uiState.value) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(vm.uiState.value.toString(), cond(vm.uiState.value))
    }

    /** MainScreen's login gate: the theme around LoginScreen, over the stand-in backend. */
    private fun showLogin(): LoginViewModel {
        val api = Retrofit.Builder().baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        val vm = LoginViewModel(AuthRepository(AppDatabase.getDatabase(ctx).userDao(), api, ctx))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { ButtonComposable.Button(false, false) { LoginScreen(vm, {}, null) } }
        await(vm) { !it.isLoading }
        return vm
    }

    /** The form shows its texts; logging in with empty fields shows the backend's rejection (the app has no check of its own). */
    @Test
    fun loginFormRejectsEmptyFields() {
        val vm = showLogin()
        listOf("\u5730\u56fe\u5e94\u7528", "\u90ae\u7bb1", "\u5bc6\u7801", "\u767b\u5f55").forEach {
            compose.onNodeWithText(it).assertExists()
        }
        compose.onNodeWithText("\u767b\u5f55").performClick()
        await(vm) { it.errorMessage != null }
        assertEquals("\u7528\u6237\u540d\u548c\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a", vm.uiState.value.errorMessage)
        compose.onNodeWithText("\u7528\u6237\u540d\u548c\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a").assertExists()
        // Typing clears the shown error.
        compose.onNodeWithText("\u90ae\u7bb1").performTextInput("1")
        await(vm) { it.errorMessage == null }
    }
}
