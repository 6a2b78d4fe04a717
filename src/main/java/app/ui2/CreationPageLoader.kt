/*
 * Fetches the task page after the current taskPage, appends its results and records whether
 * another page follows.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationPageDto
import cz.valrator.kontrola.data.CreationTaskDto

suspend fun CreationViewModel2.loadNextPage() {
    val page = stateView.value.taskPage + 1
    val dto: CreationPageDto<CreationTaskDto> = remote.tasks(page)
    updateState { it.copy(tasks = it.tasks + dto.results, taskPage = page, moreTasks = dto.next != null) }
}
