/*
 * Gathers the site editor's pages, breakpoints, block types and required blocks, with snake_case
 * JSON keys mapped through SerializedName.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class OrganizationSiteEditorDto(
    val pages: List<OrganizationSiteEditorOptionDto> = emptyList(),
    val breakpoints: List<OrganizationSiteEditorOptionDto> = emptyList(),
    @SerializedName("block_types")
    val blockTypes: List<OrganizationSiteBlockTypeDto> = emptyList(),
    @SerializedName("required_blocks")
    val requiredBlocks: Map<String, List<String>> = emptyMap(),
)
