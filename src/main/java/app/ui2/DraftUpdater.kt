/*
 * Saves the edited draft remotely: it reads the draft and its text from the owner's state, sends
 * the parsed JSON object with the draft revision, then stores the returned draft and updates the
 * owner's state.
 */
package app.ui2

import app.moderation.internal.JsonParser
import cz.valrator.kontrola.data.CreationDraftUpdateRequest
import com.google.gson.JsonObject

class DraftUpdater(private val owner: CreationViewModel2) {
    suspend fun update() {
        val value = owner.stateView.flow.value
        val draft = value.draft
            ?: throw IllegalArgumentException("Required value was null.")
        val parsed = JsonParser.parse(value.draftText)
        // Arrays, primitives and other non-object JSON values are rejected before any remote call
        // is made.
        if (parsed !is JsonObject) {
            throw IllegalArgumentException("Návrh musí být objekt JSON podle schématu.")
        }
        val id = draft.id
        val request = CreationDraftUpdateRequest(parsed, draft.revision)
        val updated = owner.remote.updateDraft(id, request)
        CreationViewModel2.setDraft(owner, updated)
        owner.updateState(cz.valrator.kontrola.data.StateUpdate(26))
    }
}
