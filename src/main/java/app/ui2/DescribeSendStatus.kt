package app.ui2

/** Czech label of a notification send state of the capacity queue; an unknown state is shown as is. */
internal fun describeSendStatus(state: String?): String = when (state) {
    null, "" -> "Stav odeslání není znám"
    "queued", "pending" -> "čeká na odeslání"
    "sent", "delivered" -> "odesláno"
    "failed" -> "odeslání selhalo"
    "skipped" -> "neodesílá se"
    else -> state
}
