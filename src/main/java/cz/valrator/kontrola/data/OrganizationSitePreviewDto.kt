/*
 * Holds a preview for one page at one breakpoint; the map fields and blocks default to empty, and
 * logo to null, when not supplied.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class OrganizationSitePreviewDto(
    val ok: Boolean,
    val page: String,
    @b_2("page_label") val pageLabel: String,
    val breakpoint: String,
    val configuration: Map<String, Any> = emptyMap(),
    val identity: Map<String, Any> = emptyMap(),
    val theme: Map<String, Any> = emptyMap(),
    val logo: OrganizationSiteMediaOptionDto? = null,
    val blocks: List<OrganizationSitePreviewBlockDto> = emptyList()
)
