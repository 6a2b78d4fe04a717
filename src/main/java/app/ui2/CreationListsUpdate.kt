package app.ui2

import cz.valrator.kontrola.data.CreationDraftDto
import cz.valrator.kontrola.data.CreationPageDto
import cz.valrator.kontrola.data.CreationTaskDto

/** State update that replaces the task and draft lists with the loaded [page]; more pages exist while next is set. */
class CreationListsUpdate(
    private val tasks: CreationPageDto<CreationTaskDto>,
    private val drafts: CreationPageDto<CreationDraftDto>,
    private val page: Int,
) : (CreationState) -> CreationState {
    override fun invoke(state: CreationState): CreationState = state.copy(
        tasks = tasks.results, taskPage = page, moreTasks = tasks.next != null,
        drafts = drafts.results, draftPage = page, moreDrafts = drafts.next != null,
    )
}
