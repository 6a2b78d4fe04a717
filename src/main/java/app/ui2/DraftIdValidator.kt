/*
 * Sets the view model's title to the held draft's id when invoked.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationDraftDto

class DraftIdValidator(val draft: CreationDraftDto)
{
    suspend operator fun invoke(viewModel: CreationViewModel2) {
        viewModel.setTitle(draft.id)
    }

}
