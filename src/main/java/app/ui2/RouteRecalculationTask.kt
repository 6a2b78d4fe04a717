/*
 * Asks the repository to recalculate one managed route and publishes the outcome into the given
 * state holders. On success it stores a rebuilt ManagedRouteDetailDto and its message and
 * increments refreshTrigger; on failure it stores an error text. loadingState is set to false
 * afterwards unless the coroutine was cancelled.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlin.coroutines.cancellation.CancellationException

suspend fun recalculateRouteTask(
    app: M131Application,
    organization: OrganizationEntity,
    routeKey: String,
    detailState: v0.V_2<Any?>,
    messageState: v0.V_2<Any?>,
    refreshTrigger: v0.V_2<Any?>,
    errorState: v0.V_2<Any?>,
    loadingState: v0.V_2<Any?>,
) {
    runCatching {
        app.repository.recalculateManagedRoute(organization.id, routeKey)
    }.onSuccess { dto ->
        val dto1 = ManagedRouteDetailDto(
            dto.organization, dto.route,
            dto.activeDataset, dto.canRecalculate, dto.technical, dto.canManage,
            dto.copyDefaults, dto.reverseAction, dto.deletePreviewAvailable, dto.sharing
        )
        val f = BookingScreenUtils.NO_FLAGS
        detailState.value = dto1
        val message = dto.message
        messageState.value = message
        AiSettingsScreens.incrementCounter(refreshTrigger)
    }.onFailure { e ->
        if (e is CancellationException) throw e
        val s = BookingScreenUtils.extractErrorMessage(
            e as Exception,
            "Přepočet podle aktivní verze železniční sítě se nepodařil.",
            null
        )
        val f = BookingScreenUtils.NO_FLAGS
        errorState.value = s
    }
    val f = BookingScreenUtils.NO_FLAGS
    loadingState.value = false
}
