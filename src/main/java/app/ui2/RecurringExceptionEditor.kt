package app.ui2

/**
 * A single exception row being edited; id is null when the row is not yet saved.
 */
data class RecurringExceptionEditor(
    val id: Int?,
    val serviceDate: String,
    val action: String,
    val reason: String,
    val dstFold: Int?,
)

/** The new date exception being edited, under the name LayoutItemContent types it by. */
typealias ExceptionForm = RecurringExceptionEditor
