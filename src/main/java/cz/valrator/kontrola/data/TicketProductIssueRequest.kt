/*
 * Requests issuing a quantity of tickets, with sheet layout defaulting to two columns, not
 * landscape, on A4.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class TicketProductIssueRequest(
    val quantity: Int,
    @b_2("sheet_columns")
    val sheetColumns: Int = 2,
    @b_2("sheet_landscape")
    val sheetLandscape: Boolean = false,
    @b_2("sheet_page_format")
    val sheetPageFormat: String = "A4",
)
