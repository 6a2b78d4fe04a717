/*
 * Copies the base TimetableClockDraft with the text as clock for kind 0, or as day for any other
 * kind, and forwards the copy.
 */
package app.ui2

class QueryParamSetter(
    private val callback : ((TimetableClockDraft) -> Unit),
    private val baseLink: TimetableClockDraft,
    private val kind: Int
) : (String) -> Unit { 
 
        override operator fun invoke(p1: String) {
            when(kind) {
                0 -> callback.invoke(baseLink.copy(clock = p1))
                else -> callback.invoke(baseLink.copy(day = p1))
            } 
        }
}
