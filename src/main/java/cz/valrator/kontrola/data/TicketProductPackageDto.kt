/*
 * Immutable record of one ticket package for a product, carrying its quantity, status string and
 * two download URLs.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class TicketProductPackageDto(
    val id: String,
    @b_2("product_id") val productId: String,
    @b_2("product_title") val productTitle: String,
    val quantity: Int,
    val status: String,
    @b_2("archive_url") val archiveUrl: String,
    @b_2("print_sheet_url") val printSheetUrl: String,
)
