/*
 * Gson-mapped department together with its member contacts.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent members start as an empty list.
 */
data class DepartmentContactsDto(
    @SerializedName("deptId") val deptId: Long? = null,
    @SerializedName("deptName") val deptName: String? = null,
    @SerializedName("members") val members: List<DepartmentContactDto> = emptyList()
)
