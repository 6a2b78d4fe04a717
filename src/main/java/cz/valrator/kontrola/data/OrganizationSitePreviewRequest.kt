/*
 * Pairs a configuration map, whose values may be null, with a page and breakpoint.
 */
package cz.valrator.kontrola.data

data class OrganizationSitePreviewRequest(
    val configuration: Map<String, Any?>,
    val page: String,
    val breakpoint: String
)
