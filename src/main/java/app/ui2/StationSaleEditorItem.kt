/*
 * Holds one station sale row for editing, with the price kept as a String.
 */
package app.ui2

data class StationSaleEditorItem(
    val component: String,
    val category: String,
    val price: String,
)
