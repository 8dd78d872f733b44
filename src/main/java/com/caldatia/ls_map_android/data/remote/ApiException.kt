/*
 * Exception carrying a server or fallback message for failed API calls; open for subclassing.
 */
package com.caldatia.ls_map_android.data.remote

open class ApiException(message: String) : Exception(message)
