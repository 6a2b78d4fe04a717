package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Every field has a default, so any key may be absent from the payload; identifiers and updatedAt
 * fall back to empty, editVersion and schemaVersion to zero. The status flags are false
 * unless the payload sets them, tlsStatus starts at "not_requested", and publishedRevision stays
 * null until the payload gives one.
 */
data class OrganizationSiteDto(
    val id: String = "",
    @b_2("organization_id") val organizationId: String = "",
    @b_2("base_domain") val baseDomain: String = "",
    @b_2("base_domain_label") val baseDomainLabel: String = "",
    val subdomain: String = "",
    val hostname: String = "",
    @b_2("is_active") val isActive: Boolean = false,
    @b_2("activation_requested") val activationRequested: Boolean = false,
    @b_2("tls_status") val tlsStatus: String = "not_requested",
    @b_2("tls_status_label") val tlsStatusLabel: String = "",
    @b_2("tls_error") val tlsError: String = "",
    @b_2("edit_version") val editVersion: Long = 0L,
    @b_2("schema_version") val schemaVersion: Int = 0,
    @b_2("published_revision") val publishedRevision: Int? = null,
    @b_2("updated_at") val updatedAt: String = "",
    @b_2("draft_configuration") val draftConfiguration: Map<String, Any?> = emptyMap(),
    val editor: OrganizationSiteEditorDto = OrganizationSiteEditorDto(),
    @b_2("media_library") val mediaLibrary: List<OrganizationSiteMediaOptionDto> = emptyList(),
    val revisions: List<OrganizationSiteRevisionDto> = emptyList(),
    @b_2("can_manage") val canManage: Boolean = false,
)
