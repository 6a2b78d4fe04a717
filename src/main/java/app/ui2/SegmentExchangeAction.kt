/*
 * Starts one money operation on a segment exchange. It first checks that the manager proof was
 * issued for this exact operation. On a mismatch it reports a failure. Otherwise it launches a
 * CashReceiptSubmitter in the given scope. This class writes only noticeState and errorState
 * itself; the other states are passed on through typed() for the submitter to update.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.SegmentExchangeDto
import cz.valrator.kontrola.data.SegmentExchangeRemote
import cz.valrator.kontrola.data.SegmentMoneyProof
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SegmentExchangeAction(
    val amount: Long,
    val onFailure: (String, String?, String) -> Unit,
    val scope: CoroutineScope,
    val exchange: SegmentExchangeDto,
    val remote: SegmentExchangeRemote,
    val moneyProof: SegmentMoneyProof?,
    val action: String,
    val label: String,
    val detail: String,
    val remark: String,
    val noticeState: MutableState<String?>,
    val errorState: MutableState<String?>,
    val busyState: MutableState<*>,
    val resultState: MutableState<*>,
    val exchangeState: MutableState<*>,
    val amountState: MutableState<*>,
    val confirmState: MutableState<*>,
    val dialogState: MutableState<*>,
    val proofState: MutableState<*>,
    val receiptState: MutableState<*>,
    val historyState: MutableState<*>,
    val pendingState: MutableState<*>,
    val doneState: MutableState<*>,
    val messageState: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        // Clears any earlier notice before either outcome.
        noticeState.value = null
        // Action "approve" on exchange 42 gives "segment.exchange.approve:42", while abort gets an
        // empty purpose and skips the proof check.
        val purpose = if (action == "abort") "" else "segment.exchange.$action:${exchange.exchangeId}"
        // a money operation needs a manager proof issued for exactly this purpose
        if (action != "abort" && moneyProof?.purpose != purpose) {
            errorState.value = "Ověřte správce a potom znovu zkontrolujte a výslovně potvrďte původní peněžní operaci."
            // The callback receives the error code, the message just set and the purpose that was
            // expected.
            onFailure("manager_mfa_required", errorState.value, purpose)
        } else scope.launch {
            // Submission runs asynchronously in the scope, so invoke returns before submit
            // finishes; on abort the proof may be null and is still passed.
            CashReceiptSubmitter(
                action, busyState.typed(), amount, resultState.typed(), exchange, remote, label, detail, remark, moneyProof,
                exchangeState.typed(), amountState.typed(), confirmState.typed(), dialogState.typed(), proofState.typed(), receiptState.typed(), historyState.typed(),
                pendingState.typed(), doneState.typed(), messageState.typed(), errorState.typed(), onFailure
            ).submit()
        }
    }
}
