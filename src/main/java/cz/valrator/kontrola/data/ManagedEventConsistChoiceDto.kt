/*
 * Describes one consist choice by id and name, with its owning organization's id and name and an
 * is_borrowed flag, read from snake_case keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ManagedEventConsistChoiceDto(
    val id: String,
    val name: String,
    @SerializedName("owner_organization_id")
    val ownerOrganizationId: String,
    @SerializedName("owner_organization_name")
    val ownerOrganizationName: String,
    @SerializedName("is_borrowed")
    val isBorrowed: Boolean,
)
