/*
 * Business code that toApiResult treats as success; any other code becomes a failure.
 */
@file:JvmName("ApiServiceKt")

package com.caldatia.ls_map_android.data.remote

const val API_SUCCESS_CODE = 200
