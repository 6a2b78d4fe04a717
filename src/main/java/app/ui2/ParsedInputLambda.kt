/*
 * Handles text typed into one field of a fare line. `mode` decides whether the input sets the
 * quantity, the product or the return offer. The changed copy then replaces the line at `index`
 * through FareStopInfo.replaceRoute, together with the other captured workspace values.
 */
package app.ui2

import cz.valrator.kontrola.data.PublicFareCatalogDto

internal class ParsedInputLambda(
    private val index: Int,
    private val query: NativeFareLine,
    private val items: List<NativeFareLine>,
    private val callback: FareWorkspace,
    private val catalog: PublicFareCatalogDto,
    private val flag: Boolean,
    private val sortKey: String,
    private val expanded: Boolean,
    private val timestamp: Long,
    private val mode: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        val updated = when (mode) {
            // Non-numeric input, including an empty field, becomes quantity 0.
            0 -> query.copy(quantity = value.toIntOrNull() ?: 0)
            1 -> query.copy(product = value)
            else -> {
                // For example, "abc|42" sets the key to abc and the ride to 42. With no bar, or a
                // non-number after it, the ride id is null. Only the first bar splits the text.
                val parts = value.split('|', limit = 2)
                query.copy(
                    returnOfferKey = parts[0],
                    returnRideId = parts.getOrNull(1)?.toLongOrNull(),
                )
            }
        }
        FareStopInfo.replaceRoute(items, callback, catalog, flag, sortKey, expanded, timestamp, index, updated)
    }
}
