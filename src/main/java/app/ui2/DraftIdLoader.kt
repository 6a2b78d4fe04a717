/*
 * Refreshes the store's route review for the route state's station return inside runWithLoading; a
 * null station return throws before the store is touched.
 */
package app.ui2

import androidx.compose.runtime.MutableState

class DraftIdLoader(
    private val draftState: MutableState<CreationRouteState>,
) : suspend (CreationStore2) -> Unit {

    override suspend fun invoke(store: CreationStore2) {
        val stationReturn = requireNotNull(draftState.value.stationReturn)

        store.runWithLoading { store.refreshRouteReview(stationReturn) }
    }
}
