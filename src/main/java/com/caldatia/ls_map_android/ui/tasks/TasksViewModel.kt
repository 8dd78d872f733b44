/*
 * Exposes task list state as a read-only StateFlow that starts empty and is replaced once by the
 * repository's tasks, loaded in a coroutine at construction.
 */
package com.caldatia.ls_map_android.ui.tasks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TasksViewModel(
    private val taskRepository: TaskRepository
) : ViewModel() {

    private val _state = MutableStateFlow(TasksUiState(emptyList(), false, null))
    val state: StateFlow<TasksUiState> = _state.asStateFlow()

    init {
        // viewModelScope cancels this load if the view model is cleared first.
        viewModelScope.launch {
            _state.value = TasksUiState(taskRepository.loadTasks(), false, null)
        }
    }
}
