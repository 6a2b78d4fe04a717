/*
 * Sets the creation view model's title from the draft's id.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationDraftDto

private suspend fun CreationViewModel2.refreshDraft(draft: CreationDraftDto) {
    setTitle(draft.id)
}
