/*
 * Wraps destination handling in a Function1 object that forwards nine Boolean states and the
 * chosen destination to MainScreenContent2.applyDestinationState.
 */
package app.ui2

import androidx.compose.runtime.MutableState

private class MemberNotificationHandler(
    private val variant: Int,
    private val stateA: MutableState<Boolean>,
    private val stateB: MutableState<Boolean>,
    private val stateC: MutableState<Boolean>,
    private val stateD: MutableState<Boolean>,
    private val stateE: MutableState<Boolean>,
    private val stateF: MutableState<Boolean>,
    private val stateG: MutableState<Boolean>,
    private val stateH: MutableState<Boolean>,
    private val stateI: MutableState<Boolean>,
) : kotlin.jvm.functions.Function1<MemberNotificationDestination, Unit> {

    override fun invoke(destination: MemberNotificationDestination) {
        MainScreenContent2.applyDestinationState(
            this.stateA,
            this.stateB,
            this.stateC,
            this.stateD,
            this.stateE,
            this.stateF,
            this.stateG,
            this.stateH,
            this.stateI,
            destination
        )
    }
}
