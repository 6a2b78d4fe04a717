package app.ui2

/** Czech label of a timetable stop's entry type; an empty type inherits the line's service. */
fun stopTypeLabel(type: String): String = when (type) {
    "" -> "Dědit obsluhu"
    "stop" -> "Zastavení"
    "request" -> "Na znamení"
    "pass" -> "Průjezd"
    "origin" -> "Výchozí stanice"
    "terminal" -> "Konečná"
    else -> type
}
