/*
 * Survey project settings mapped from JSON, with SerializedName turning snake_case keys into
 * camelCase properties.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * canalNames and buildingNames have no defaults, unlike canals and initialMapPackage, and
 * templatePackage stays an untyped Gson JsonObject.
 */
data class SurveyProjectConfig(
    val id: Long,
    val name: String,
    val revision: Int,
    @SerializedName("initial_map_package")
    val initialMapPackage: ProjectBaseMapPackage? = null,
    val canals: List<SurveyCanal> = emptyList(),
    @SerializedName("canal_names")
    val canalNames: List<String>,
    @SerializedName("building_names")
    val buildingNames: List<String>,
    @SerializedName("template_package")
    val templatePackage: JsonObject
)
