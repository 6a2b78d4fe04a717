/*
 * Describes the organization whose events are managed: whether it may manage them, and the
 * dispatchers, inspectors, drivers, routes and consists it offers as selectable choices.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Only id and name lack defaults; every other property has a Kotlin default of false or an empty
 * list.
 */
data class ManagedEventOrganizationDto(
    val id: String,
    val name: String,
    @SerializedName("can_manage_events") val canManageEvents: Boolean = false,
    @SerializedName("dispatcher_choices") val dispatcherChoices: List<ManagedEventPersonDto> = emptyList(),
    @SerializedName("inspector_choices") val inspectorChoices: List<ManagedEventPersonDto> = emptyList(),
    @SerializedName("driver_choices") val driverChoices: List<ManagedEventPersonDto> = emptyList(),
    @SerializedName("route_choices") val routeChoices: List<ManagedEventRouteChoiceDto> = emptyList(),
    @SerializedName("consist_choices") val consistChoices: List<ManagedEventConsistChoiceDto> = emptyList(),
)
