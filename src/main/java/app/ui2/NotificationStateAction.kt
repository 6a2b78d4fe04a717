/*
 * Runs as a no-argument callback that passes seven string states to clearNavigationState and then
 * sets statusState to "member-notifications" or null. caseIndex picks one of two variants, which
 * differ in the condition tested and in the order the states are passed. The condition is read
 * before that call, so it reflects the values the states held beforehand.
 */
package app.ui2

import androidx.compose.runtime.MutableState

class NotificationStateAction(
    val stateA: MutableState<String?>,
    val stateB: MutableState<String?>,
    val stateC: MutableState<String?>,
    val stateD: MutableState<String?>,
    val stateE: MutableState<String?>,
    val stateF: MutableState<String?>,
    val stateG: MutableState<String?>,
    val statusState: MutableState<String?>,
    // Selects which of the merged callbacks this instance runs.
    val caseIndex: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                // Case 0 needs both stateA equal to "marketing_campaign" and a non-null stateB;
                // stateA holding "other" gives false whatever stateB holds.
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
                statusState.value = if (hasTarget) "member-notifications" else null
                Unit
            }
            else -> {
                // In this variant a non-null stateA alone is enough.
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

// The calls above in MainScreenContent2.clearNavigationState's form.
private fun clearNavigationState(vararg states: MutableState<String?>) =
    MainScreenContent2.clearNavigationState(states[0], states[1], states[2], states[3], states[4], states[5], states[6])
