/*
 * Carries the public brand's name, texts and contact details, with Gson mapping the snake_case
 * contact keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicContentBrandDto(
    val name: String,
    val tagline: String,
    val intro: String,
    @SerializedName("contact_email")
    val contactEmail: String,
    @SerializedName("contact_phone")
    val contactPhone: String,
)
