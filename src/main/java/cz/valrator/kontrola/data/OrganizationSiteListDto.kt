/*
 * Carries a site list together with a manage flag and the available domains.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class OrganizationSiteListDto(
    @SerializedName("can_manage")
    val canManage: Boolean,
    @SerializedName("available_domains")
    val availableDomains: List<OrganizationSiteDomainDto>,
    val results: List<OrganizationSiteDto> = emptyList(),
)
