/*
 * Loads the product catalog for a ticket code into productCatalogState and, on success, applies
 * the requested selection. On failure it writes a message to errorState, using a Czech fallback
 * meaning that products could not be loaded. In both cases it lowers loadingState.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.TicketProductCatalogDto

internal suspend fun TicketProductLoader(
    application: M131Application,
    ticketCode: String,
    selectedName: String?,
    productCatalogState: androidx.compose.runtime.MutableState<TicketProductCatalogDto?>,
    selectedNameState: androidx.compose.runtime.MutableState<String?>,
    errorState: androidx.compose.runtime.MutableState<String?>,
    loadingState: androidx.compose.runtime.MutableState<Boolean>,
) {
    runCatching { application.repository.ticketProducts(ticketCode) }
        .onSuccess {
            productCatalogState.value = it
            // A null selectedName leaves the current selection untouched, and no selection change
            // happens when loading fails.
            if (selectedName != null) {
                selectedNameState.value = selectedName
            }
        }
        .onFailure { errorState.value = extractErrorMessage(it as Exception, "Produkty se nepodařilo načíst.", null) }
    // Cleared after either outcome; this function never sets the flag to true, so the caller
    // raises it.
    loadingState.value = false
}
