/*
 * Turns a three-argument callback (confirmed, add, reason) into one call to
 * CustomerRiskActions.submitDecision. The call also receives the risk alert, the organization, the
 * coroutine scope and the screen's mutable states, all captured at construction, and the fixed
 * mode string "blacklist". The handler keeps no state of its own. Each invocation forwards the
 * same captured objects, so the states it passes are shared with the code that built it.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CustomerRiskAlertDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

/** Submits a customer risk alert decision in "blacklist" mode. */
class BlacklistConfirmHandler(
    @JvmField val riskAlert: CustomerRiskAlertDto,
    @JvmField val organization: OrganizationEntity,
    @JvmField val scope: CoroutineScope,
    @JvmField val showDialog: MutableState<*>,
    @JvmField val isLoading: MutableState<*>,
    @JvmField val alertState: MutableState<*>,
    @JvmField val application: M131Application,
    @JvmField val selectedIndex: MutableState<*>,
    @JvmField val searchText: MutableState<*>,
    @JvmField val action: CustomerRiskModel,
    @JvmField val actions: MutableState<*>,
    @JvmField val sheetVisible: MutableState<*>,
    @JvmField val dismissed: MutableState<*>,
    @JvmField val errorMessage: MutableState<*>,
    @JvmField val expanded: MutableState<*>,
    @JvmField val pendingAction: MutableState<*>,
    @JvmField val blacklistReason: String,
    @JvmField val confirmState: MutableState<*>,
) : Function3<Boolean, Boolean, String, Unit> {

    override fun invoke(confirmed: Boolean, add: Boolean, reason: String) {
        // Both the captured blacklistReason and the per-call reason are forwarded, in different
        // positions. riskAlert goes after confirmState, not first, so this argument order must
        // match submitDecision's parameter list.
        CustomerRiskActions.submitDecision(
            organization,
            scope,
            showDialog,
            isLoading,
            alertState,
            application,
            selectedIndex,
            searchText,
            action,
            actions,
            sheetVisible,
            dismissed,
            errorMessage,
            expanded,
            pendingAction,
            blacklistReason,
            confirmState,
            riskAlert,
            "blacklist",
            confirmed,
            add,
            reason
        )
    }
}
