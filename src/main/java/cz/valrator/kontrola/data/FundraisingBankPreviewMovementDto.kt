/*
 * Holds one bank movement shown in a preview, with date and amount kept as strings; the last three
 * fields default empty.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class FundraisingBankPreviewMovementDto(
    @b_2("booked_at") val bookedAt: String,
    val amount: String,
    val currency: String,
    @b_2("target_iban") val targetIban: String,
    @b_2("variable_symbol") val variableSymbol: String = "",
    @b_2("counterparty_name") val counterpartyName: String = "",
    val message: String = "",
)
