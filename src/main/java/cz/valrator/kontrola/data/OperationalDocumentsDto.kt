/*
 * Gson builds the whole operational-documents response from JSON: the organization, access
 * settings, a scope notice and lists of events, routes, consists, vehicles and brake calculations.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * accessMode stays a raw string, and nothing here checks it against the readOnly and assignedOnly
 * flags.
 */
data class OperationalDocumentsDto(
    val organization: ManagedRouteOrganizationDto,

    @SerializedName("access_mode")
    val accessMode: String,

    @SerializedName("read_only")
    val readOnly: Boolean,

    @SerializedName("assigned_only")
    val assignedOnly: Boolean,

    val events: List<OperationalDocumentEventDto> = emptyList(),
    val routes: List<ManagedRouteDto> = emptyList(),
    val consists: List<FleetConsistDto> = emptyList(),
    val vehicles: List<FleetVehicleDto> = emptyList(),
    val calculations: List<BrakeCalculationDto> = emptyList(),

    @SerializedName("scope_notice")
    val scopeNotice: String,
)
