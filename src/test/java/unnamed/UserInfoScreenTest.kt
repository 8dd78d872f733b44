/*
 * Drives the user info screen under Robolectric on a 411 by 891 dp screen. The first test logs
 * surveyor in before MainActivity starts, so the activity opens signed in. It then opens the
 * drawer through the first 菜单 node, taps the header's 测量员 and waits for the profile, checking the
 * department, the username label and the account. The second test clears the session first, puts
 * UserInfoScreen with its own UserInfoViewModel straight into the activity's content, and waits
 * for the expired-login message.
 */
package unnamed

import android.app.Application
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.MainActivity
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** user_info from the program's start: the drawer header opens the signed-in user's auth/me profile. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class UserInfoScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val ctx: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun headerOpensTheSignedInUsersNameAccountAndDepartment() {
        StandInBackend.baseUrl
        val auth = AuthRepository(AppDatabase.getDatabase(ctx).userDao(), RetrofitClient.apiService, ctx)
        assertTrue(runBlocking { auth.login("surveyor", "survey123") }.isSuccess)
        ActivityScenario.launch(MainActivity::class.java)
        // Waiting for the 菜单 node first keeps the click from racing the activity's first
        // composition.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("菜单").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription("菜单").onFirst().performClick()
        compose.onNodeWithText("测量员").performClick()
        // The department text comes only from the loaded profile, so its arrival marks the screen
        // as loaded before the other checks run.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("测绘一组", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("用户名", substring = true)).assertExists()
        assertTrue(compose.onAllNodes(hasText("测量员", substring = true)).fetchSemanticsNodes().size == 2)  // the drawer header and the 用户名 row
        compose.onNode(hasText("surveyor", substring = true)).assertExists()
    }

    // Signed in, a refused auth/me signs the user out, so the screen is set on MainActivity without a session.
    @Test
    fun withoutASessionTheScreenShowsTheError() {
        StandInBackend.baseUrl
        AuthTokenManager.clearSession()
        // setContentView replaces whatever MainActivity showed, so the screen is tested on its own
        // with no session.
        ActivityScenario.launch(MainActivity::class.java).onActivity { it.setContentView(ComposeView(it).apply { setContent { UserInfoScreen(UserInfoViewModel(ctx)) } }) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("登录已过期", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }
}
