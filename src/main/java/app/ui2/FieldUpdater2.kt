/*
 * Turns one text field's edit into a new draft: the index fixed at construction picks which draft
 * field the copy replaces, and the result goes to onChange.
 */
package app.ui2

class FieldUpdater2(
    private val onChange: Function1<BrakeVehicleDraft, Unit>,
    private val state: BrakeVehicleDraft,
    private val index: Int
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        when (this.index) {
            0 -> {
                return this.onChange(state.copy(additionalLoadT = p1))
            }

            1 -> {
                return this.onChange(state.copy(brakeState = p1))
            }

            2 -> {
                return this.onChange(state.copy(brakeRegime = p1))
            }

            3 -> {
                return this.onChange(state.copy(massBasis = p1))
            }
        }
        // Any index other than 0 to 3 falls through to passengerCount.
        return this.onChange(state.copy(passengerCount = p1))
    }

}
