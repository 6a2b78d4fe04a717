/*
 * Saving a creation draft only sets the store's title to the draft's id.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationDraftDto

internal suspend fun saveCreationDraft(store: CreationViewModel2, envelope: CreationDraftDto) {
    store.setTitle(envelope.id)
}
