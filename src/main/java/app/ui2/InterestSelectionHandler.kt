/*
 * Reacts to a status picked for an interest by marking the entity id as selected at once, then
 * launching SaveInterestStatusAction in the given scope with the status and the pending and
 * selected-id states.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InterestEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InterestSelectionHandler(
    val entity: InterestEntity,
    val scope: CoroutineScope,
    val selectedId: MutableState<Any?>,
    val application: M131Application,
    val pending: MutableState<Any?>
) : Function1<String, Unit> {
    override fun invoke(status: String) {
        val entityKey = entity.id
        selectedId.value = entityKey
        scope.launch(
            block = SaveInterestStatusAction(
                application,
                entity,
                status,
                pending,
                selectedId,
                null
            )
        )
    }
}
