package com.caldatia.ls_map_android.data.remote

/** 任务点位。 */
data class SurveyTaskPoint(
    val id: String,
    val name: String,
    val longitude: Double,
    val latitude: Double,
    /** 点位模版。 */
    val template: SurveyTaskTemplate?,
    val answeredAt: String? = null,
    val answeredById: Long? = null,
    val answeredByName: String? = null,
)
