/*
 * Inside runGuarded, appends the next page of drafts to the loaded list, stores that page's
 * cursor, and clears the loading flag and the error.
 */
package app.ui2

internal suspend inline fun CreationViewModel2.StateRefreshBlock() {
    runGuarded { state, set ->
        val page = repository.listDrafts(withType, currentOrganizationId)
        set(
            state.copy(
                drafts = state.drafts + page.items,
                draftCursor = page.nextCursor,
                loadingDrafts = false,
                error = null
            )
        )
    }
}
