package app.ui2

import androidx.compose.runtime.MutableState

class NotificationStateAction(
    val stateA: MutableState<Any?>,
    val stateB: MutableState<Any?>,
    val stateC: MutableState<Any?>,
    val stateD: MutableState<Any?>,
    val stateE: MutableState<Any?>,
    val stateF: MutableState<Any?>,
    val stateG: MutableState<Any?>,
    val statusState: MutableState<Any?>,
    // Selects which of the merged callbacks this instance runs.
    val caseIndex: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                // The campaign check reads stateA before clearNavigationState runs. Reading it
                // afterwards could see cleared values.
                val isCampaign = (stateA.value as String?) == "marketing_campaign"
                val hasTarget = isCampaign && (stateB.value as String?) != null
                clearNavigationState(
                    stateC,
                    stateD,
                    stateE,
                    stateF,
                    stateG,
                    stateB,
                    stateA,
                )
                // The status becomes "member-notifications" only for a marketing campaign with a
                // non-null target. Any other case resets it to null.
                statusState.value = if (hasTarget) "member-notifications" else null
                Unit
            }
            else -> {
                // In this case any non-null stateA counts as a target, whatever its type string.
                val hasTarget = (stateA.value as String?) != null
                clearNavigationState(
                    stateB,
                    stateC,
                    stateD,
                    stateE,
                    stateA,
                    stateF,
                    stateG,
                )
                statusState.value = if (hasTarget) "member-notifications" else null
                Unit
            }
        }
    }
}

// Joins the calls above to MainScreenContent2.clearNavigationState, whose states are typed String?.
@Suppress("UNCHECKED_CAST")
private fun clearNavigationState(vararg states: MutableState<Any?>) = MainScreenContent2.clearNavigationState(states[0] as MutableState<String?>, states[1] as MutableState<String?>, states[2] as MutableState<String?>, states[3] as MutableState<String?>, states[4] as MutableState<String?>, states[5] as MutableState<String?>, states[6] as MutableState<String?>)
