/*
 * Receipt state, default "stored", with recipient, delivered and read counts that default to zero.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class InternalMessageReceiptDto(
    val state: String = "stored",
    @b_2("recipient_count") val recipientCount: Int = 0,
    @b_2("delivered_count") val deliveredCount: Int = 0,
    @b_2("read_count") val readCount: Int = 0,
)
