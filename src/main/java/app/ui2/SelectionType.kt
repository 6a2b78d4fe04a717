package app.ui2

/** The tabs of the fleet screen, in display order: vehicles, consists and brake calculations. */
enum class SelectionType {
    VEHICLES,
    CONSISTS,
    BRAKING,
}
