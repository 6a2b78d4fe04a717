/*
 * Forwards one incoming value to RegularFareStore.updateSelected as a draft transform; the
 * constructor's kind picks the TicketLayoutAction code or DraftTransform.
 */
package app.ui2

internal class EventForwarder(
    private val sink: RegularFareStore,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Kinds 0 and 1 need a non-null String, 2 and 3 accept null, and any other kind needs a
        // Boolean; a value of another type fails at runtime.
        when (kind) {
            0 -> sink.updateSelected(TicketLayoutAction(p1 as String, 8) as (RegularFareDraft) -> RegularFareDraft)
            1 -> sink.updateSelected(TicketLayoutAction(p1 as String, 9) as (RegularFareDraft) -> RegularFareDraft)
            2 -> sink.updateSelected(TicketLayoutAction(p1 as String?, 7) as (RegularFareDraft) -> RegularFareDraft)
            3 -> sink.updateSelected(TicketLayoutAction(p1 as String?, 10) as (RegularFareDraft) -> RegularFareDraft)
            else -> sink.updateSelected(DraftTransform(p1 as Boolean, 4) as (RegularFareDraft) -> RegularFareDraft)
        }
    }
}
