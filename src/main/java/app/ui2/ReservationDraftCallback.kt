package app.ui2

/** Promítne upravené pole do rozepsané výjimky a předá ji dál. */
class ReservationDraftCallback(
    private val callback: (RecurringExceptionEditor) -> Unit,
    private val draft: RecurringExceptionEditor,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            // Kind 0 sets the exception id, 1 sets the reason, and any other kind sets dstFold.
            0 -> callback(draft.copy(serviceDate = value))
            // The reason is cut to 240 characters; text that does not parse as a number sets
            // dstFold to null.
            1 -> callback(draft.copy(reason = value.take(240)))
            else -> callback(draft.copy(dstFold = value.toIntOrNull()))
        }
    }
}
