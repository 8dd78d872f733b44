/*
 * Backs the friends screen. It opens the app database, takes its DAOs and wraps some of them in
 * helper objects. Screen data sits in two private MutableStateFlows exposed read-only as state and
 * dialogState, so only this class can emit new values. Background jobs start in viewModelScope at
 * construction, so they are cancelled when the view model is cleared.
 */
package com.caldatia.ls_map_android.ui.friends

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.local.dao.SyncEntityMetaDao

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import unnamed.ChatConnection
import unnamed.FriendsDialogState
import unnamed.FriendsState
import unnamed.FriendsSyncTask
import unnamed.ObjectHolder
import unnamed.SyncManager
import unnamed.TypedDelegate

class FriendsMainViewModel(application: Application) : AndroidViewModel(application) {

    private val db = AppDatabase.getDatabase(application)
    private val friendDelegate = TypedDelegate(db.friendDao())
    private val conversationHolder = ObjectHolder(db.conversationDao())
    private val messageDao = db.messageDao()
    private val chatConnection = ChatConnection(application)
    private val syncManager = SyncManager.getInstance(application)
    private val syncEntityMetaDao: SyncEntityMetaDao = db.syncEntityMetaDao()

    /**
     * The initial state has empty lists, false flags, nulls and one fixed status text, so the UI
     * has a complete state before any job emits.
     */
    private val _state = MutableStateFlow(
        FriendsState(
            emptyList(), emptyList(), false, null, null, emptyList(), emptyList(),
            "\u5b9e\u65f6\u8fde\u63a5\u4e2d", null, null, emptyList()
        )
    )
    val state: StateFlow<FriendsState> = _state.asStateFlow()

    private val _dialogState = MutableStateFlow(FriendsDialogState(emptyList(), false))
    val dialogState: StateFlow<FriendsDialogState> = _dialogState.asStateFlow()

    init {
        // Each task index selects one of the background jobs of this view model
        viewModelScope.launch(block = FriendsSyncTask(this, null, 5))
        viewModelScope.launch(block = FriendsSyncTask(this, null, 3))
        viewModelScope.launch(block = FriendsSyncTask(this, null, 0))
        viewModelScope.launch(block = FriendsSyncTask(this, null, 1))
        viewModelScope.launch(block = FriendsSyncTask(this, null, 2))
    }
}
