/*
 * Applies a creation draft to the view model by passing the draft's id to setTitle.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationDraftDto

class DraftSave(private val draft: CreationDraftDto) {

    suspend fun run(client: CreationViewModel2) {
        client.setTitle(draft.id)
    }
}
