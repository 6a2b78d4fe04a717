/*
 * Suspending action that hands the draft DTO's id to the view model's setTitle.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationDraftDto

class CreationDraftAction(private val dto: CreationDraftDto) {
    suspend operator fun invoke(viewModel: CreationViewModel2) {
        viewModel.setTitle(dto.id)
    }
}
