/*
 * Declares Room access to the tasks table: insert, update, delete, lookup by id, and clearing the
 * table.
 */
package com.caldatia.ls_map_android.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.caldatia.ls_map_android.data.model.Task

@Dao
interface TaskDao {
    /**
     * REPLACE overwrites a conflicting row and returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTask(task: Task): Long

    @Update
    suspend fun updateTask(task: Task)

    @Delete
    suspend fun deleteTask(task: Task)

    /**
     * Returns null if the id is unknown.
     */
    @Query("SELECT * FROM tasks WHERE id = :taskId")
    suspend fun getTaskById(taskId: Long): Task?

    @Query("DELETE FROM tasks")
    suspend fun deleteAllTasks()
}
