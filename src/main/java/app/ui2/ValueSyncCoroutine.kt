/*
 * Resets and refreshes fleet state when bundle, node and version differ from the source's last
 * query.
 */
package app.ui2

internal class ValueSyncCoroutine(
    private val key: String,
    private val suffix: String,
    private val version: Int,
) : suspend (RefreshSource) -> Unit {

    override suspend fun invoke(source: RefreshSource) {
        val key = "${key}:${suffix}:$version"
        // Example: key b, suffix n and version 3 give "b:n:3". Nothing happens while busy, and
        // storing the key first makes repeat calls skip.
        if (source.query != key && source.stateView.value.busy.not()) {
            source.query = key
            source.state.value = CreationFleetState(bundleId = this.key, nodeId = suffix)
            source.refresh()
        }
    }
}
