/*
 * Passes the draft's id to the view model's setTitle.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationDraftDto

internal suspend fun CreationViewModel2.deleteDraft(
    draft: CreationDraftDto
) {
    setTitle(draft.id)
}
