/*
 * Saves a draft by passing only its id to the store's saveDraft.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationDraftDto

suspend fun saveDraft(store: CreationViewModel2, draft: CreationDraftDto) {
    store.saveDraft(draft.id)
}
