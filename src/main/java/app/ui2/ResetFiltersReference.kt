package app.ui2

import androidx.compose.runtime.MutableState

/**
 * Callback reference that resets the catalog search and filter state.
 */
private class ResetFiltersReference(
    private val searchText: MutableState<String>,
    private val selectedCategories: MutableState<Set<Category>>,
    private val minimumPrice: MutableState<String>,
    private val maximumPrice: MutableState<String>,
) : () -> Unit {
    /**
     * Delegates to resetFilters with the four state holders given at construction, so every
     * invocation clears the same search and filter state.
     */
    override fun invoke() {
        resetFilters(searchText, selectedCategories, minimumPrice, maximumPrice)
    }
}
