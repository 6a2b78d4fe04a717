/*
 * Gson maps snake_case JSON keys onto these fields to hold one organization's publication state
 * for an event.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * canManage is false unless the caller passes it when building the object in Kotlin.
 */
data class PartnerEventPublicationDto(

    @SerializedName("organizer_id")
    val organizerId: String,

    @SerializedName("organization_id")
    val organizationId: String,

    @SerializedName("organization_name")
    val organizationName: String,

    val published: Boolean,

    @SerializedName("can_manage")
    val canManage: Boolean = false
)
