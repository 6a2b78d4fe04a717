/*
 * Assigns an unmatched system mailbox message to a target with a note, then updates the UI. It
 * clears the pending item and the assigned flag, fetches the conversation the message now belongs
 * to, and stores it. The second request uses the conversation id returned by the assignment, so
 * the calls must run in this order. Failures reach the caller.
 */
package app.ui2

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CommonUtils
import cz.valrator.kontrola.data.SystemMailboxConversationDetailDto
import cz.valrator.kontrola.data.SystemMailboxUnmatchedDetailDto
import cz.valrator.kontrola.data.SystemMailboxUnmatchedSummaryDto

internal class SystemMailboxAssigner(
    private val application: M131Application,
    private val unmatchedDetail: SystemMailboxUnmatchedDetailDto,
    private val targetId: String,
    private val note: String,
    private val pendingState: MutableState<SystemMailboxUnmatchedSummaryDto?>,
    private val assignedState: MutableState<Boolean>,
    private val conversationHolder: MutableState<SystemMailboxConversationDetailDto?>,
    private val refreshAction: IntState,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val updated = application.repository.assignSystemMailboxUnmatchedMessage(
            unmatchedDetail.message.id,
            targetId,
            note,
        )
        pendingState.value = null
        assignedState.value = false
        // If this call fails, the pending item and assigned flag have already been cleared.
        val conversation = application.repository.systemMailboxConversation(updated.conversation.id)
        conversationHolder.value = conversation
        // The cast throws unless refreshAction is a MutableIntState at runtime.
        CommonUtils.skipBy(v0.a0_2.of(refreshAction as androidx.compose.runtime.MutableIntState), 1)
    }
}
