/*
 * Dispatches one event action, chosen by kind, using the id from a JSON payload. Kinds 0 and 3
 * call cancelEvent and approveEvent on the view model. Every other kind updates the event
 * repository state through ConfigAction or, for kinds above 6, ConfigBlock.
 */
package app.ui2

import com.google.gson.JsonObject

internal class TicketActionRunnable(
    private val kind: Int,
    private val owner: EventViewModel,
    private val payload: JsonObject
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Unlike the state-updating branches, cancel and approve run here without checking for
            // draft changes or a busy state.
            0 -> owner.cancelEvent(TargetIdResolver(payload)::invoke)
            1 -> {
                val id = payload.get("id").asString
                val repo = owner.eventRepository
                val current = repo.stateView.value as CreationState
                // The update is dropped silently while the draft has unsaved changes or the state
                // is busy, so these branches do not replace state during pending edits or another
                // operation.
                if (current.hasDraftChanged || current.busy) return
                // The update lambda receives the current state and must yield a CreationState, or
                // the cast throws.
                repo.updateState { ConfigAction(id, 16).invoke(it) as CreationState }
            }
            2 -> {
                val id = payload.get("id").asString
                val repo = owner.eventRepository
                val current = repo.stateView.value as CreationState
                if (current.hasDraftChanged || current.busy) return
                repo.updateState { ConfigAction(id, 17).invoke(it) as CreationState }
            }
            3 -> owner.approveEvent(IdLookupSuspend(payload))
            4 -> {
                val id = payload.get("id").asString
                val repo = owner.eventRepository
                val current = repo.stateView.value as CreationState
                if (current.hasDraftChanged || current.busy) return
                repo.updateState { ConfigAction(id, 18).invoke(it) as CreationState }
            }
            5 -> {
                val id = payload.get("id").asString
                val repo = owner.eventRepository
                val current = repo.stateView.value as CreationState
                if (current.hasDraftChanged || current.busy) return
                repo.updateState { ConfigAction(id, 24).invoke(it) as CreationState }
            }
            6 -> {
                val id = payload.get("id").asString
                val repo = owner.eventRepository
                val current = repo.stateView.value as CreationState
                if (current.hasDraftChanged || current.busy) return
                repo.updateState { ConfigAction(id, 15).invoke(it) as CreationState }
            }
            else -> {
                val id = payload.get("id").asString
                // Shadows the field kind. This string comes from the payload and is passed to
                // ConfigBlock together with the id.
                val kind = payload.get("kind").asString
                val repo = owner.eventRepository
                val current = repo.stateView.value as CreationState
                if (current.hasDraftChanged || current.busy) return
                repo.updateState { ConfigBlock(id, kind, 0).invoke(it) as CreationState }
            }
        }
        return
    }
}
