/*
 * Asks the store to refresh its station preview for key and variant, reusing the store's current
 * query.
 */
package app.ui2

class StudioLoadCoroutine(
        private val cache: CreationStore2,
        private val key: String,
        private val variant: String,
) {

    suspend operator fun invoke() {
        cache.refreshStationPreview(key, variant, cache.state.value.query, 1)
    }
}
