package app.ui2

/** The page of the route creation flow: the route review, the station assignment or the route form. */
enum class StationType {
    REVIEW,
    STATION,
    FORM,
}
