/*
 * Wraps a list of message ids, held as strings like InternalMessageDto.id.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class InternalMessageDeliveryRequest(
    @b_2("message_ids") val messageIds: List<String>,
)
