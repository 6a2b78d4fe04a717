package app.ui2

import cz.valrator.kontrola.data.CreationDraftDto

private class DraftSaveAction(val dto: CreationDraftDto) : suspend (CreationViewModel) -> Unit {
    override suspend fun invoke(res: CreationViewModel) {
        // Uses the draft id as the title.
        res.setTitle(dto.id)
    }
}
