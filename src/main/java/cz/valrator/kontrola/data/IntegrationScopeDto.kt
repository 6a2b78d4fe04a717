/*
 * Holds one integration scope as Gson reads it, with the snake_case self_service key mapped onto
 * selfService.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class IntegrationScopeDto(
    val value: String,
    val label: String,
    val description: String,
    @SerializedName("self_service") val selfService: Boolean,
)
