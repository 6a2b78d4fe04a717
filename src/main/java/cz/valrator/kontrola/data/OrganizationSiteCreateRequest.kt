/*
 * Carries the base domain and subdomain needed to create an organization site; both are required
 * non-null strings.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class OrganizationSiteCreateRequest(
    @b_2("base_domain") val baseDomain: String,
    val subdomain: String,
)
