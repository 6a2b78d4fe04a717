/*
 * Describes a domain by its value, display label and hostname, all required non-null strings.
 */
package cz.valrator.kontrola.data

data class OrganizationSiteDomainDto(
    val value: String,
    val label: String,
    val hostname: String,
)
