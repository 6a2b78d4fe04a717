package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.TicketProductCatalogDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** ModeratorTopBarAction's refresh: reloads the OPL requests ("Žádosti a opravy") as loadOplRequestsJob does. */
@Suppress("UNCHECKED_CAST")
internal fun refreshDashboard(
    scope: CoroutineScope,
    loading: MutableState<*>,
    errorMessage: MutableState<*>,
    application: M131Application,
    requests: MutableState<*>,
) {
    (loading as MutableState<Boolean>).value = true
    (errorMessage as MutableState<String?>).value = null
    scope.launch { loadOplRequestsJob(application, requests as MutableState<List<Any?>?>, errorMessage, loading) }
}

/**
 * ModeratorTopBarAction's action on the "Produkty a vstupenky" scaffold (ScaffoldLambda2 kind 1):
 * it is enabled only with an organisation id, so it reloads that organisation's product catalog
 * through the built TicketProductLoader.
 */
@Suppress("UNCHECKED_CAST")
internal fun saveRequest(
    scope: CoroutineScope,
    organizationId: MutableState<*>,
    loading: MutableState<*>,
    catalog: MutableState<*>,
    application: M131Application,
    errorMessage: MutableState<*>,
    selectedName: MutableState<*>,
) {
    (loading as MutableState<Boolean>).value = true
    (errorMessage as MutableState<String?>).value = null
    scope.launch {
        TicketProductLoader(application, organizationId.value as String, null, catalog as MutableState<TicketProductCatalogDto?>, selectedName as MutableState<String?>, errorMessage, loading)
    }
}
