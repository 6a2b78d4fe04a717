/*
 * Looks up the unmatched mailbox message by the DTO's message id and folder through the
 * application repository, then stores the result in detailState.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SystemMailboxUnmatchedDetailDto

internal suspend fun MailboxDetailLoader(
    application: M131Application,
    unmatchedDto: SystemMailboxUnmatchedDetailDto,
    folder: String,
    detailState: androidx.compose.runtime.MutableState<SystemMailboxUnmatchedDetailDto?>
) {
    detailState.value = application.repository.systemMailboxUnmatchedMessage(unmatchedDto.message.id, folder)
}
