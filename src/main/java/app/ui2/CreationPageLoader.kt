package app.ui2

import cz.valrator.kontrola.data.CreationPageDto

/**
 * Requests the page after the current one and stores both together; a failing call leaves the
 * state unchanged.
 */
suspend fun CreationViewModel2.loadNextPage() {
    val page = stateView.value.page + 1
    val dto: CreationPageDto = remote.tasks(page)
    updateState { it.copy(page = page, creationPage = dto) }
}
