package app.ui2

/** A seat's state on one leg of the segment report, in words; an unknown state is shown as sent. */
fun seatStateLabel(state: String): String = when (state) {
    "", "free" -> "Volné"
    "held" -> "Držené"
    "reserved" -> "Rezervované"
    "sold" -> "Prodané"
    "queue_offered" -> "Nabídnuté z fronty"
    else -> state
}
