package app.ui2

/** The two reservation lists the server keeps: current ones and the archive; [wireName] is the API's period. */
enum class ReservationStatus(val wireName: String, val label: String) {
    ACTIVE("active", "Aktuální"),
    PAST("past", "Archiv"),
}
