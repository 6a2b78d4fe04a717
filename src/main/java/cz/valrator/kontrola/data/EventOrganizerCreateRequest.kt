/*
 * Request body for adding an organizer to an event. Gson writes annotated properties under their
 * snake_case keys, and the other properties under their own names.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class EventOrganizerCreateRequest(
    @SerializedName("expected_version") val expectedVersion: Int,
    val kind: String,
    @SerializedName("organization_id") val organizationId: String? = null,
    val name: String = "",
    val description: String = "",
    val website: String = "",
    val color: String = "#667085",
    @SerializedName("contact_email") val contactEmail: String = "",
    @SerializedName("agreement_reference") val agreementReference: String = "",
    @SerializedName("access_days") val accessDays: Int = 14,
)
