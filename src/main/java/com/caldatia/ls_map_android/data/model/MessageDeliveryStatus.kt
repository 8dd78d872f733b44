/*
 * Text values stored in Message.deliveryStatus, which defaults to SENT.
 */
package com.caldatia.ls_map_android.data.model

object MessageDeliveryStatus {
    const val SENDING = "sending"
    const val SENT = "sent"
    const val FAILED = "failed"
}
