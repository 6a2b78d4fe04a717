package app.ui2

/** How the catalog of rides is shown: as a list, in a calendar or on a map (icons follow this order). */
enum class ViewMode(val label: String) {
    LIST("Seznam"),
    CALENDAR("Kalendář"),
    MAP("Mapa"),
}
