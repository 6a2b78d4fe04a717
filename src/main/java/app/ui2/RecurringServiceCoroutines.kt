@file:Suppress("UNCHECKED_CAST")

package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRecurringExceptionDto
import cz.valrator.kontrola.data.ManagedRecurringExceptionWriteRequest
import cz.valrator.kontrola.data.ManagedRecurringPreviewDto
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.ManagedRecurringServiceWriteRequest
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.ManagedRouteWriteRequest
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

// The three coroutines RecurringServiceActions launches, run by the existing actions whose
// parameters they take in the same order: the screen's states come in untyped and are handed on
// under the types those actions declare.

/** Saves one date exception of [service] (SaveManagedExceptionAction). */
internal suspend fun CoroutineScope.saveExceptionCoroutine(
    editor: RecurringExceptionEditor,
    application: M131Application,
    organizationId: String,
    rideId: String,
    service: ManagedRecurringServiceDto,
    request: ManagedRecurringExceptionWriteRequest,
    onSaved: () -> Unit,
    exceptions: MutableState<*>,
    serviceState: MutableState<*>,
    pendingRequest: MutableState<*>,
    message: MutableState<*>,
    errorMessage: MutableState<*>,
    saving: MutableState<*>,
) = SaveManagedExceptionAction(
    editor, application, organizationId, rideId, service, request, onSaved,
    exceptions as MutableState<List<ManagedRecurringExceptionDto>>,
    serviceState as MutableState<ManagedRecurringServiceDto?>,
    pendingRequest as MutableState<ManagedRecurringExceptionWriteRequest?>,
    message as MutableState<String?>,
    errorMessage as MutableState<String?>,
    saving as MutableState<Boolean>,
).invoke(this)

/** Opens the recurring service [serviceId] with its exceptions (RecurringServiceLoader). */
internal suspend fun CoroutineScope.openServiceCoroutine(
    application: M131Application,
    organizationId: String,
    rideId: String,
    serviceId: String,
    serviceState: MutableState<*>,
    requestState: MutableState<*>,
    exceptionsState: MutableState<*>,
    previewState: MutableState<*>,
    dirtyState: MutableState<*>,
    errorState: MutableState<*>,
    loadingState: MutableState<*>,
) = RecurringServiceLoader(
    application, organizationId, rideId, serviceId,
    serviceState as MutableState<ManagedRecurringServiceDto?>,
    requestState as MutableState<ManagedRecurringServiceWriteRequest?>,
    exceptionsState as MutableState<List<ManagedRecurringExceptionDto>>,
    previewState as MutableState<ManagedRecurringPreviewDto?>,
    dirtyState as MutableState<Boolean>,
    errorState as MutableState<String?>,
    loadingState as MutableState<Boolean>,
).invoke(this)

/** Creates the route ([route] null) or saves the changes of [route] (SaveManagedRouteAction). */
internal suspend fun saveRouteCoroutine(
    route: ManagedRouteDto?,
    application: M131Application,
    organization: OrganizationEntity,
    request: ManagedRouteWriteRequest,
    savingState: MutableState<*>,
    validationError: MutableState<*>,
    generalError: MutableState<*>,
    selectedRouteId: MutableState<*>,
    routeDetail: MutableState<*>,
    successMessage: MutableState<*>,
    refreshSignal: MutableState<*>,
    errorMessage: MutableState<*>,
    busyState: MutableState<*>,
) = SaveManagedRouteAction(
    route, application, organization, request,
    savingState as MutableState<Boolean?>,
    validationError as MutableState<String?>,
    generalError as MutableState<String?>,
    selectedRouteId as MutableState<String?>,
    routeDetail as MutableState<ManagedRouteDetailDto?>,
    successMessage as MutableState<String?>,
    refreshSignal as MutableState<Int?>,
    errorMessage as MutableState<String?>,
    busyState as MutableState<Boolean?>,
).invoke()
