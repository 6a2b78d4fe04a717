/*
 * Asks the store to refresh its station preview from the current node, return station, query and
 * mode.
 */
package app.ui2

class ProductSyncCollector(
    private val owner: CreationStore2,
    private val mode: Int
) {
    suspend operator fun invoke() {
        val value = owner.state.value
        owner.refreshStationPreview(value.nodeId, value.stationReturn, value.query, mode)
    }
}
