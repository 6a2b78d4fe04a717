/*
 * Suspend function over a TicketIssuanceStore that reads the flag once and passes it to prepare
 * inside runBusy.
 */
package app.ui2

import androidx.compose.runtime.MutableState

class FlagSaveLambda(
    private val flagState: MutableState<Boolean>
) : suspend (TicketIssuanceStore) -> Unit {
    override suspend operator fun invoke(owner: TicketIssuanceStore) {
        val flag = flagState.value
        owner.runBusy {
            owner.prepare(flag)
        }
    }
}
