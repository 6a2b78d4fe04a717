/*
 * Holds an organization's id, name, slug and sandbox flag; Gson reads the flag from the JSON key
 * is_sandbox.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class GovernanceOrganizationDto(
    val id: String,
    val name: String,
    val slug: String = "",
    @SerializedName("is_sandbox") val isSandbox: Boolean = false
)
