/*
 * Gson request body that turns sharing on or off for one device, with an optional name.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.annotations.SerializedName

data class DeviceShareRequestDto(
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("shareEnabled") val shareEnabled: Boolean,
    @SerializedName("deviceName") val deviceName: String? = null
)
