/*
 * Sets the view model's title from the captured draft's id when invoked.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationDraftDto

internal class DraftSaveAction(val dto: CreationDraftDto) : suspend (CreationViewModel2) -> Unit {
    override suspend fun invoke(res: CreationViewModel2) {
        res.setTitle(dto.id)
    }
}
