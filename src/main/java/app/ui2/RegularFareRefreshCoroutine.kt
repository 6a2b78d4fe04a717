/*
 * Fetches the catalog, stores it in state with denied reset to false, and then sets loading to
 * true.
 */
package app.ui2

internal class RegularFareRefreshCoroutine(
    private val viewModel: RegularFareStore
) {
    suspend operator fun invoke() {
        val catalog = viewModel.remote.list()
        viewModel._state.value = viewModel._state.value.copy(catalog = catalog, denied = false)
        viewModel.loading = true
    }
}
