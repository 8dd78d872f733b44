package com.caldatia.ls_map_android.data.remote

/** Manifest of a project's base map: the package version, its byte size and lowercase hex SHA-256. */
data class ProjectBaseMapPackage(
    val version: String,
    val size: Long,
    val sha256: String,
)
