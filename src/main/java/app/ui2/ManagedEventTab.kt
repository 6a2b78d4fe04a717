package app.ui2

/**
 * Which part of the fleet screen is shown: the overview, a vehicle or consist editor, a seat layout
 * or the braking calculation.
 */
enum class ManagedEventTab {
    OVERVIEW,
    VEHICLE,
    CONSIST,
    SEAT_LAYOUT,
    CALCULATION;

    companion object {
        // The calculation under the name the editor callbacks use.
        @JvmField
        val CALCULATOR: ManagedEventTab = CALCULATION
    }
}
