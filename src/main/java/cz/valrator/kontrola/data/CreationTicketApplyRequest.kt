/*
 * Bundles a revision number, a fingerprint string and two confirmation flags into one value.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class CreationTicketApplyRequest(
    @b_2("expected_revision") val revision: Int,
    val fingerprint: String,
    @b_2("date_safety_confirmed") val dateSafetyConfirmed: Boolean,
    val confirmed: Boolean
)
