/*
 * Reloads the route choices for an organization through RegularLineEditor, which receives the
 * route, selection, variant, stop, error and info states to fill. Any exception becomes an error
 * message built by formatError with a fixed prefix, and the loading flag is then cleared.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity

private class RestoreRoutesAction(
    private val organizationName: String,
    private val entity: OrganizationEntity,
    private val application: M131Application,
    private val routesState: MutableState<Any?>,
    private val selectedRouteState: MutableState<Any?>,
    private val variantsState: MutableState<Any?>,
    private val stopsState: MutableState<Any?>,
    private val errorState: MutableState<String?>,
    private val infoState: MutableState<Any?>,
    private val isLoading: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        try {
            RegularLineEditor.fetchRegularLineChoices(entity, application, routesState, selectedRouteState, variantsState, stopsState, errorState, infoState, organizationName)
        } catch (error: Exception) {
            errorState.value = formatError("Seznam tras se nepodařilo obnovit.", error)
        } finally {
            // This sits in finally, so the flag is reset after a success, a caught failure or a
            // thrown exception.
            isLoading.value = false
        }
    }
}
