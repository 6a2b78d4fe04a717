/*
 * Holds two nullable flags, paid and forcePlaces, each null unless set.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ReservationPaymentRequest(
    val paid: Boolean? = null,
    @b_2("force_places") val forcePlaces: Boolean? = null,
)
