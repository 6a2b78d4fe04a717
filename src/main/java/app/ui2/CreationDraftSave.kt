package app.ui2

import com.google.gson.JsonParser
import cz.valrator.kontrola.data.CreationDraftUpdateRequest

/**
 * Saves the edited JSON of the draft [draftId] as its proposal, expecting [expectedRevision] on the
 * server, and shows the saved draft; a failure is shown as the error.
 */
suspend fun CreationViewModel2.saveTriggerState(draftId: String, json: String, expectedRevision: Int) = runGuarded {
    val proposal = JsonParser.parseString(json).asJsonObject
    setDraft(remote.updateDraft(draftId, CreationDraftUpdateRequest(proposal, expectedRevision)))
}
