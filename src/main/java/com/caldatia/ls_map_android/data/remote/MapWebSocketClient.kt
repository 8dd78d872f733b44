/*
 * Keeps one authenticated WebSocket to the server's map endpoint open while started, and
 * reconnects with backoff after failures or closes. start launches connect, which works under a
 * mutex: it closes any old socket, makes sure an access token is valid (refreshing it if
 * possible), builds the ws URL and opens a socket. That socket's listener reports connection state
 * and passes text frames to handleMessage. A generation counter, bumped by each connect attempt
 * and by stop, lets callbacks from superseded sockets be ignored. handleMessage answers pings and
 * turns change events into either the survey-task callback or a background sync, logging each step
 * as a JSON line.
 */
package com.caldatia.ls_map_android.data.remote

import android.content.Context
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import unnamed.AuthTokenManager
import unnamed.ChatConnection
import unnamed.FileLogger
import unnamed.SyncManager

/**
 * onSurveyTaskChanged fires only for survey_task sync_notify events; onConnectionChanged gets true
 * on open and false on close, failure and stop.
 */
class MapWebSocketClient(
    private val appContext: Context,
    private val scope: CoroutineScope,
    private val onSurveyTaskChanged: (() -> Unit)? = null,
    private val onConnectionChanged: (Boolean) -> Unit = {} ,
) {
    companion object {
        private const val TAG = "LSMap-SocialWS"
    }

    // The ping keeps the link alive, and a read timeout of 0 disables it so an idle socket is not
    // dropped between server messages.
    private val client = OkHttpClient.Builder()
        .pingInterval(30, TimeUnit.SECONDS)
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .build()

    private var socket: WebSocket? = null
    private var reconnectJob: Job? = null
    // True between start and stop; checked before each connect step and in scheduleReconnect so
    // nothing reconnects after stop.
    private val started = AtomicBoolean(false)
    // Any listener or locked section that sees a value other than the one it captured belongs to
    // an older attempt and does nothing.
    private val connectGeneration = AtomicInteger(0)
    private val connectMutex = Mutex()
    // Consecutive reconnect count used for backoff; onOpen resets it to 0.
    private var attempt = 0

    fun start() {
        // Repeated start calls do nothing until stop clears the flag.
        if (!started.compareAndSet(false, true)) return
        log("connect", phase = "connect")
        scope.launch { connect() }
    }

    fun stop() {
        started.set(false)
        // Bumped before closing, so the onClosed of the socket closed here sees a newer generation
        // and schedules no reconnect.
        connectGeneration.incrementAndGet()
        reconnectJob?.cancel()
        reconnectJob = null
        socket?.close(1000, "stop")
        socket = null
        onConnectionChanged(false)
        log("disconnect", phase = "disconnect")
    }

    private suspend fun connect() {
        if (!started.get()) return
        // Captured before taking the lock, so if a newer connect began while this one waited, the
        // check inside the lock returns early.
        val myGeneration = connectGeneration.incrementAndGet()
        try {
            connectMutex.withLock {
                if (!started.get() || myGeneration != connectGeneration.get()) return

                // Close any existing socket while holding the lock.
                closeActiveSocket()

                val refreshApi = RetrofitClient.refreshApiService
                // Runs on IO; yields false when there is neither a valid token nor a refresh
                // token.
                val tokenReady = withContext(Dispatchers.IO) {
                    if (AuthTokenManager.isTokenValid()) true
                    else if (!AuthTokenManager.refreshToken.isNullOrBlank()) {
                        AuthTokenManager.refreshSession(refreshApi)
                    } else false
                }

                // Rechecked after the suspending call because stop or another connect may have run
                // meanwhile.
                if (!started.get() || myGeneration != connectGeneration.get()) return
                if (!tokenReady) {
                    log("connect", phase = "connect", error = "no valid access token")
                    scheduleReconnect()
                    return
                }

                val token = AuthTokenManager.accessToken
                if (token == null) {
                    scheduleReconnect()
                    return
                }

                val wsUrl = RetrofitClient.baseUrl
                    .replace("https://", "wss://")
                    .replace("http://", "ws://")
                    .trimEnd('/') + "/api/v1/map/ws"

                val request = Request.Builder()
                    .url(wsUrl)
                    .header("Authorization", "Bearer $token")
                    .header("Sec-WebSocket-Protocol", "map,$token")
                    .build()
                socket = client.newWebSocket(request, object : WebSocketListener() {
                    override fun onOpen(webSocket: WebSocket, response: Response) {
                        // A socket that opens after stop or after a newer connect is closed
                        // instead of being reported as connected.
                        if (!started.get() || myGeneration != connectGeneration.get()) {
                            webSocket.close(1000, "stale")
                            return
                        }
                        attempt = 0
                        log("connected", phase = "connected", url = wsUrl)
                        onConnectionChanged(true)
                    }

                    override fun onMessage(webSocket: WebSocket, text: String) {
                        handleMessage(text)
                    }

                    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                        // Echoes the peer's close code so the close handshake completes and
                        // onClosed follows.
                        webSocket.close(code, reason)
                    }

                    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                        // Closes of stale sockets, including ones replaced by closeActiveSocket,
                        // are ignored.
                        if (myGeneration != connectGeneration.get()) return
                        log("disconnect", phase = "disconnect", closeCode = code, error = reason)
                        onConnectionChanged(false)
                        scheduleReconnect()
                    }

                    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                        if (myGeneration != connectGeneration.get()) return
                        log("reconnect", phase = "reconnect", url = wsUrl, closeCode = response?.code, error = t.message)
                        onConnectionChanged(false)
                        scheduleReconnect()
                    }
                })
            }
        } catch (e: IOException) {
            // An IOException during the attempt is logged and retried, the same as a missing
            // token.
            log("connect", phase = "connect", error = e.message)
            scheduleReconnect()
        }
    }

    private fun closeActiveSocket() {
        // This socket's listener captured an older generation, so its later close callbacks stay
        // silent.
        socket?.close(1000, "replace")
        socket = null
    }

    // Bad JSON or any throw inside is caught and logged as an event error; unknown or missing
    // types are ignored.
    internal fun handleMessage(text: String) {
        runCatching {
            val payload = JSONObject(text)
            // A ping is answered with a pong on the current socket; the four change types below
            // share one handler.
            when (payload.optString("type")) {
                "ping" -> socket?.send(JSONObject().put("type", "pong").toString())
                "sync_notify",
                "device.changed",
                "message.new",
                "friend.changed" -> {
                    val eventType = payload.optString("type")
                    // A missing or empty conversation_uuid becomes null, so the log leaves it out.
                    val conversationUuid = payload.optString("conversation_uuid").ifBlank { null }
                    // sync_notify for survey_task goes to the survey-task callback; every other
                    // event makes the app sync.
                    val onChanged = onSurveyTaskChanged
                    // Example: {"type":"sync_notify","entity_type":"survey_task"} only invokes the
                    // callback, or nothing if none was given; a sync_notify for any other entity,
                    // or any of the other three types, takes the sync path.
                    if (eventType == "sync_notify" &&
                        payload.optString("entity_type") == "survey_task"
                    ) {
                        onChanged?.invoke()
                    } else {
                        log("event", phase = "event", eventType = eventType, conversationUuid = conversationUuid)
                        // The sync runs on IO in the shared scope, away from the socket thread;
                        // its failures are captured, not thrown.
                        scope.launch(Dispatchers.IO) {
                            val syncResult = runCatching {
                                SyncManager.getInstance(appContext).syncNow()
                            }
                            // False when syncNow threw or returned an unsuccessful result.
                            val syncApplied = syncResult.getOrNull()?.isSuccess == true
                            // Only friend.changed also syncs friends, after syncNow has finished.
                            val friendError = if (eventType == "friend.changed") {
                                runCatching { ChatConnection(appContext).syncFriends() }.exceptionOrNull()
                            } else {
                                null
                            }
                            // When the friend sync fails, its message is logged and any syncNow
                            // exception is not reported; syncApplied still shows whether syncNow
                            // succeeded.
                            if (friendError != null) {
                                log(
                                    "sync_pull",
                                    phase = "sync_pull",
                                    eventType = eventType,
                                    conversationUuid = conversationUuid,
                                    syncApplied = syncApplied,
                                    error = friendError.message,
                                )
                                return@launch
                            }
                            log(
                                "sync_pull",
                                phase = "sync_pull",
                                eventType = eventType,
                                conversationUuid = conversationUuid,
                                syncApplied = syncApplied,
                                error = syncResult.exceptionOrNull()?.message,
                            )
                        }
                    }
                }
            }
        }.onFailure {
            log("event", phase = "event", error = it.message)
        }
    }

    private fun log(
        tagSuffix: String,
        phase: String,
        url: String? = null,
        closeCode: Int? = null,
        retryMs: Long? = null,
        eventType: String? = null,
        conversationUuid: String? = null,
        syncApplied: Boolean? = null,
        error: String? = null,
    ) {
        // Only non-null fields are added, so each JSON line holds phase plus whatever the caller
        // passed.
        val entry = buildMap<String, Any> {
            put("phase", phase)
            if (url != null) put("url", url)
            if (closeCode != null) put("closeCode", closeCode)
            if (retryMs != null) put("retryMs", retryMs)
            if (eventType != null) put("eventType", eventType)
            if (conversationUuid != null) put("conversationUuid", conversationUuid)
            if (syncApplied != null) put("syncApplied", syncApplied)
            if (error != null) put("error", error)
        }
        FileLogger.info(JSONObject(entry).toString(), TAG)
    }

    private fun scheduleReconnect() {
        // After stop nothing is scheduled, so a close seen during shutdown does not restart the
        // client.
        if (!started.get()) return
        // Cancelling the earlier job keeps at most one pending reconnect.
        reconnectJob?.cancel()
        reconnectJob = scope.launch {
            attempt++
            val delayMs = minOf(1000L * (1 shl minOf(attempt, 5)), 30_000L)
            log("reconnect", phase = "reconnect", retryMs = delayMs)
            delay(delayMs)
            // started is rechecked so a stop during the wait prevents the connect.
            if (isActive && started.get()) connect()
        }
    }
}
