/*
 * One answered reply field, whose value stays a raw, nullable JSON element.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.JsonElement

data class SurveyTaskReplyField(
    val id: String,
    val label: String,
    val value: JsonElement?,
)
