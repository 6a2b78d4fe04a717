package app.ui2

/**
 * Sets one form field of a [BookingSession], selected by kind. Changes to the route
 * fields also clear the dependent values and reset the quote.
 */
internal class ScanFormSetter(
    private val viewModel: BookingSession,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override operator fun invoke(value: Any?) {
        when (kind) {
            // The kind selects the field; the value must match that field's type, or the cast
            // throws.
            0 -> viewModel.surname.value = value as String
            1 -> viewModel.email.value = value as String
            2 -> viewModel.phone.value = value as String
            3 -> viewModel.note.value = value as String
            4 -> viewModel.loadingQuote.value = value as Boolean
            5 -> viewModel.loadingStatus.value = value as Boolean
            6 -> viewModel.loadingContext.value = value as Boolean
            7 -> viewModel.submitting.value = value as Boolean
            8 -> viewModel.restoring.value = value as Boolean
            // A new departure invalidates the destination and the return path, so both are cleared
            // before the quote is reset.
            9 -> {
                viewModel.fromVisitState.value = value as String
                // Reset the dependent state that's no longer valid.
                viewModel.toVisitState.value = ""
                viewModel.selectedReturnPathKey = ""
                viewModel.clearPlanningSelection()
            }
            // A new destination keeps the departure but drops the return path, which depends on
            // it.
            10 -> {
                viewModel.toVisitState.value = value as String
                viewModel.selectedReturnPathKey = ""
                viewModel.clearPlanningSelection()
            }
            // Toggling the return trip changes only the price, so only the quote is reset.
            11 -> {
                viewModel.returning.value = value as Boolean
                viewModel.clearPlanningSelection()
            }
            else -> {
                // Any kind above 11 is treated as the return-path key.
                viewModel.selectedReturnPathKey = value as String
                viewModel.clearPlanningSelection()
            }
        }
    }
}
