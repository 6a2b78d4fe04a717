/*
 * One posted collaboration message: the author id and organization may be null, the author name
 * defaults to empty, and the creation time stays a raw string.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class EventCollaborationMessageDto(
    val id: String,
    @SerializedName("author_id") val authorId: Long? = null,
    @SerializedName("author_name") val authorName: String = "",
    @SerializedName("author_organization") val authorOrganization: PublicCatalogOrganizationDto? = null,
    val body: String,
    @SerializedName("created_at") val createdAt: String,
)
