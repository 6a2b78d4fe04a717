/*
 * Describes a catalog vehicle's owner as Gson reads it, mapping is_borrowed onto isBorrowed.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicCatalogVehicleOwnerDto(
    val id: String,
    val name: String,
    val slug: String,
    @SerializedName("is_borrowed")
    val isBorrowed: Boolean = false,
)
