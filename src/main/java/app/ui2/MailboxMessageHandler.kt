/*
 * Captures the application, a busy flag, an integer error state and a messages holder, then
 * forwards all of them with each message to BusyFlagController.handleMailboxMessage when run is
 * awaited.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SystemMailboxMessageDto

class MailboxMessageHandler(
    private val `$application`: M131Application,
    private val `$busy$delegate`: MutableState<Boolean>,
    private val `$errorMessage$delegate`: MutableState<Int>,
    private val `$messages$delegate`: v0.a0_2
) {
    suspend fun run(message: SystemMailboxMessageDto) {
        BusyFlagController.handleMailboxMessage(this.`$application`, this.`$busy$delegate`, this.`$errorMessage$delegate`, this.`$messages$delegate`, message)
    }
}
