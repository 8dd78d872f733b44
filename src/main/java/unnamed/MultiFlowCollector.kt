/*
 * One FlowCollector whose tag chooses how each emitted value is handled. It can refresh a view on
 * newer Android versions, route controller events, merge UI state into a view model's flow, derive
 * login state from a cached user and tokens, map items to capabilities and pass them on, or
 * forward events under a lock.
 */
package unnamed

import android.os.Build
import android.view.View
import com.caldatia.ls_map_android.data.model.User
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel
import com.caldatia.ls_map_android.ui.login.LoginViewModel
import kotlinx.coroutines.flow.FlowCollector

class MultiFlowCollector(val delegate: Any?, val tag: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (tag) {
            0 -> {
                val processor = delegate as dg1
                // Acts only on API level 34 and above, and the emitted value itself is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    id.a.a(processor.F(), processor.m as View)
                }
            }

            1 -> {
                val entry = value as ty?
                val controller = delegate as ys
                // py and ry entries go to E, qy sends Unit to c0, and anything else, including
                // null, is dropped.
                when (entry) {
                    is py -> controller.E.emit(entry)
                    is ry -> controller.E.emit(entry)
                    is qy -> controller.c0.emit(Unit)
                    else -> {}
                }
            }

            2 -> {
                val state = value as UiState
                val flow = (delegate as CurrentDataViewModel).mutableUiState

                val currentState = flow.value
                val isLoading = currentState.loading

                // loading always keeps its current value. The incoming error is taken only when
                // the current state is not loading; otherwise the existing error stays.
                flow.value = state.copy(
                    error = if (isLoading) currentState.error else state.error,
                    loading = isLoading
                )
            }

            3 -> {
                val result = value as User?
                val flow = (delegate as LoginViewModel).mutableUiState

                // Emissions that arrive while a login is loading are ignored.
                if (!flow.value.loading) {
                    val currentState = flow.value

                    // Logged in requires the user to report logged in, at least one nonblank
                    // token, and either a valid token or a refresh token. A null user gives false.
                    val cachedLoggedIn = result?.let { cachedUser ->
                        cachedUser.isLoggedIn() &&
                                (!AuthTokenManager.accessToken.isNullOrBlank() ||
                                        !AuthTokenManager.refreshToken.isNullOrBlank()) &&
                                (AuthTokenManager.isTokenValid() ||
                                        !AuthTokenManager.refreshToken.isNullOrBlank())
                    } == true

                    flow.value = currentState.copy(
                        loggedIn = cachedLoggedIn,
                        username = result?.username ?: flow.value.username
                    )
                }
            }

            4 -> {
                val items = value as List<*>

                // Items whose lookup throws or returns null are dropped, so the list sent
                // downstream can be shorter than items.
                val result = items.mapNotNull {
                    val key = (it as iw).a
                    val cameraCapability = try {
                        aa3.t(key, null, null)
                    } catch (e: Exception) {
                        null
                    }

                    cameraCapability
                }

                (delegate as FlowCollector<Any?>).emit(result)
            }

            else -> {
                val event = value as ay?
                val management = delegate as c24

                // Holding management.e keeps the update of g and the matching b call together with
                // respect to other holders of that lock. A gy event is rebuilt around a v14 made
                // from its payload before it is forwarded.
                synchronized(management.e) {
                    if (event is gy) {
                        val openEvent = v14(event.a as i8).also {
                            management.g = it
                        }
                        management.b(gy(openEvent))
                    } else {
                        management.b(event)
                    }
                }
            }
        }
    }

}
