package cz.valrator.kontrola.data

/**
 * What a ticket scan does: INSPECT only checks the ticket, CONSUME also uses it up. apiValue is the
 * mode a queued scan carries to the server ("consume" is what the DAO counts as a consumption).
 */
enum class ScanMode(val apiValue: String) {
    INSPECT("inspect"),
    CONSUME("consume"),
}
