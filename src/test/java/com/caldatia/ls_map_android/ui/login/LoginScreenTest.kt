package com.caldatia.ls_map_android.ui.login

import android.content.Intent
import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.App
import com.caldatia.ls_map_android.MainActivity
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.Conversation
import com.caldatia.ls_map_android.data.model.Friend
import com.caldatia.ls_map_android.data.model.FriendStatus
import com.caldatia.ls_map_android.data.model.Message
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.AuthRepository
import unnamed.AuthTokenManager
import unnamed.MapConfig
import unnamed.StandInBackend

/** Signing in from the program's start: MainActivity's login gate against the stand-in, and the session kept at launch and on recreate. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: App = ApplicationProvider.getApplicationContext()

    private fun launchSignedOut(): ActivityScenario<MainActivity> {
        StandInBackend.baseUrl
        AuthTokenManager.clearSession()
        val scenario = ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java))
        compose.waitUntil(10_000) { shown("密码") }
        listOf("地图应用", "邮箱", "密码", "登录").forEach { compose.onNodeWithText(it).assertExists() }
        return scenario
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    private fun shellShown() = compose.onAllNodesWithContentDescription("菜单").fetchSemanticsNodes().isNotEmpty()

    private fun submit(username: String, password: String) {
        if (username.isNotEmpty()) compose.onNodeWithText("邮箱").performTextInput(username)
        if (password.isNotEmpty()) compose.onNodeWithText("密码").performTextInput(password)
        compose.onNodeWithText("登录").performClick()
    }

    @After
    fun noOffer() = StandInBackend.offerUpdate(null)

    /** The update check at start is skipped without a session; the one after sign-in finds the offered version. Sign-in clears a previous user's social data. */
    @Test
    fun signingInOnTheLoginScreenOpensTheShellAndChecksForAnUpdate() {
        StandInBackend.offerUpdate(0)
        val friends = AppDatabase.getDatabase(app).friendDao()
        runBlocking { friends.insertFriend(Friend(name = "上一用户的好友", status = FriendStatus.ONLINE, location = "")) }
        val db = AppDatabase.getDatabase(app)
        val conversation = runBlocking { db.conversationDao().insertConversation(Conversation(friendId = 1, friendName = "上一用户的好友", lastMessage = "你好", lastMessageTime = 1)) }
        val message = runBlocking { db.messageDao().insertMessage(Message(conversationId = conversation, senderId = 1, content = "你好", isSentByMe = false)) }
        launchSignedOut()
        assertFalse(shown("立即更新"))
        submit("surveyor", "survey123")
        compose.waitUntil(10_000) { shellShown() }
        assertTrue(runBlocking { friends.getAllFriendsSync() }.isEmpty())
        assertNull(runBlocking { db.messageDao().getMessageById(message) })
        assertNull(runBlocking { db.conversationDao().getConversationById(conversation) })
        compose.waitUntil(10_000) { shown("发现新版本 1.0.38 (1.0.38)") }
    }

    /** The app has no check of its own: an empty field and a wrong password get the server's message, and typing clears it. */
    @Test
    fun emptyFieldsAndAWrongPasswordShowTheServersMessage() {
        launchSignedOut()
        submit("", "")
        compose.waitUntil(10_000) { shown("用户名和密码不能为空") }
        compose.onNodeWithText("邮箱").performTextInput("surveyor")
        compose.waitUntil(10_000) { !shown("用户名和密码不能为空") }
        submit("", "wrong")
        compose.waitUntil(10_000) { shown("用户名或密码错误") }
        assertFalse(shellShown())
    }

    /** The account field (邮箱) opens a keyboard with letters and @, not a phone keypad. */
    @Test
    fun theAccountFieldOpensAnEmailKeyboard() {
        val scenario = launchSignedOut()
        compose.onNodeWithText("邮箱").performClick()
        compose.waitForIdle()
        val info = EditorInfo()
        scenario.onActivity { it.window.decorView.findFocus().onCreateInputConnection(info) }
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, info.inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION))
    }

    @Test
    fun aUserWhoMustChangeThePasswordIsToldAfterSigningIn() {
        launchSignedOut()
        submit("trainee", "trainee123")
        compose.waitUntil(10_000) { shellShown() }
        compose.waitUntil(10_000) { ShadowToast.showedToast("账号需要修改密码") }
    }

    /** Tokens stored by an earlier sign-in are read back by App at start, open the shell at once, and the shell survives a recreate. */
    @Test
    fun aStoredSessionOpensTheShellAtLaunchAndSurvivesARecreate() {
        StandInBackend.baseUrl
        val auth = AuthRepository(AppDatabase.getDatabase(app).userDao(), RetrofitClient.apiService, app)
        assertTrue(runBlocking { auth.login("surveyor", "survey123") }.isSuccess)
        val stored = MapConfig(app).preferences.getString("access_token", null)
        AuthTokenManager.userId = null
        AuthTokenManager.accessToken = null
        AuthTokenManager.refreshToken = null
        app.onCreate()
        assertEquals(stored, AuthTokenManager.accessToken)

        val scenario = ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java))
        compose.waitUntil(10_000) { shellShown() }
        scenario.recreate()
        compose.waitUntil(10_000) { shellShown() }
        assertFalse(shown("登录"))
    }

    /** A refresh the server refuses ends the session: the next backend call (the drawer header's 用户信息) brings back the login form. */
    @Test
    fun aRefusedRefreshBringsBackTheLoginForm() {
        launchSignedOut()
        submit("surveyor", "survey123")
        compose.waitUntil(10_000) { shellShown() }
        AuthTokenManager.accessToken = "revoked"
        AuthTokenManager.refreshToken = "revoked-too"
        // the user info screen calls the backend; a sync or task refresh of the shell may get there first
        runCatching { compose.onAllNodesWithContentDescription("菜单").onFirst().performClick(); compose.onNodeWithText("测量员").performClick() }
        compose.waitUntil(10_000) { shown("密码") }
        assertFalse(shellShown())
    }
}
