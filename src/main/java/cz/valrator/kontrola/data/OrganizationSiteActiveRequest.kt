/*
 * Carries one boolean flag, serialized under the JSON key active.
 */
package cz.valrator.kontrola.data

data class OrganizationSiteActiveRequest(
    val active: Boolean,
)
