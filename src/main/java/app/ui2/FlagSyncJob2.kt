/*
 * Reads both flags' current values once, then runs a TicketApplyCoroutine through runGuarded.
 */
package app.ui2

suspend fun CreationStateHolder.flagSyncJob2(
    postcardSkipped: v0.V_2<Boolean>,
    checklistBusy: v0.V_2<Boolean>
) {

    var postcardSkipped = postcardSkipped.value
    var checklistBusy = checklistBusy.value;
    runGuarded(TicketApplyCoroutine(this, postcardSkipped, checklistBusy)::invoke)

}
