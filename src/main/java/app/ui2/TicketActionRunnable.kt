package app.ui2

import com.google.gson.JsonObject

/**
 * Click action for a ticket or event config row; kind selects which action runs on the JSON
 * payload's "id".
 */
internal class TicketActionRunnable(
    private val kind: Int,
    private val owner: EventViewModel,
    private val payload: JsonObject
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kinds 0 and 3 go through approveEvent instead of a direct state update.
            0 -> owner.approveEvent(TargetIdResolver(payload, null))
            1 -> {
                val id = payload.get("id").asString
                val repo = owner.eventRepository
                val current = repo.stateView.value as CreationState
                // Unsaved draft changes or a running operation block the action silently, so edits
                // are not lost and requests don't overlap.
                if (current.hasDraftChanged() || current.busy) return
                repo.updateState(ConfigAction(id, 16))
            }
            2 -> {
                val id = payload.get("id").asString
                val repo = owner.eventRepository
                val current = repo.stateView.value as CreationState
                if (current.hasDraftChanged() || current.busy) return
                repo.updateState(ConfigAction(id, 17))
            }
            3 -> owner.approveEvent(IdLookupSuspend(payload, null))
            4 -> {
                val id = payload.get("id").asString
                val repo = owner.eventRepository
                val current = repo.stateView.value as CreationState
                if (current.hasDraftChanged() || current.busy) return
                repo.updateState(ConfigAction(id, 18))
            }
            5 -> {
                val id = payload.get("id").asString
                val repo = owner.eventRepository
                val current = repo.stateView.value as CreationState
                if (current.hasDraftChanged() || current.busy) return
                repo.updateState(ConfigAction(id, 24))
            }
            6 -> {
                val id = payload.get("id").asString
                val repo = owner.eventRepository
                val current = repo.stateView.value as CreationState
                if (current.hasDraftChanged() || current.busy) return
                repo.updateState(ConfigAction(id, 15))
            }
            else -> {
                val id = payload.get("id").asString
                // The fallback also needs a "kind" field in the payload; a missing field throws
                // NullPointerException.
                val kind = payload.get("kind").asString
                val repo = owner.eventRepository
                val current = repo.stateView.value as CreationState
                if (current.hasDraftChanged() || current.busy) return
                repo.updateState(ConfigBlock(id, kind, 0))
            }
        }
        return
    }
}
