/*
 * Requests a ticket package for one ride, with a count per quantity key and sheet settings; the
 * last three fields default to null.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class TicketPackageCreateRequest(
    @b_2("ride_id") val rideId: Long,
    val quantities: Map<String, Int>,
    @b_2("sheet_columns") val sheetColumns: Int,
    @b_2("sheet_landscape") val sheetLandscape: Boolean,
    @b_2("creation_preparation") val creationPreparation: Long? = null,
    @b_2("creation_preparation_fingerprint") val creationPreparationFingerprint: String? = null,
    @b_2("sheet_page_format") val sheetPageFormat: String? = null,
)
