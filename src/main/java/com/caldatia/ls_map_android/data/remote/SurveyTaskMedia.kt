/*
 * Holds one media item attached to a survey task reply, with its MIME type.
 */
package com.caldatia.ls_map_android.data.remote

data class SurveyTaskMedia(val id: Long, val name: String, val mime: String)
