/*
 * Maps a value to a key chosen by a fixed integer kind. Each branch casts the value to one DTO or
 * UI type and returns its identifier, ref, value, name or key field. A value of the wrong type for
 * its kind throws ClassCastException. One branch also rebuilds a draft registry from nested rows
 * instead of reading a field.
 */
package app.ui2

import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.OperationalDocumentEventDto
import cz.valrator.kontrola.data.OplAdminCommentDto
import cz.valrator.kontrola.data.OplAdminListItemDto
import cz.valrator.kontrola.data.OplCommentDto
import cz.valrator.kontrola.data.OplRequestDto
import cz.valrator.kontrola.data.OrganizationSiteBlockFieldDto
import cz.valrator.kontrola.data.OrganizationSiteBlockTypeDto
import cz.valrator.kontrola.data.OrganizationSiteDto
import cz.valrator.kontrola.data.OrganizationSiteEditorChoiceDto
import cz.valrator.kontrola.data.OrganizationSiteEditorOptionDto
import cz.valrator.kontrola.data.OrganizationSiteMediaOptionDto
import cz.valrator.kontrola.data.OrganizationSiteRevisionDto
import cz.valrator.kontrola.data.RailAtlasLayerDto
import cz.valrator.kontrola.data.SystemIntegrationClientDto
import cz.valrator.kontrola.data.SystemOrganizationDto
import cz.valrator.kontrola.data.SystemPublicAccountDto
import cz.valrator.kontrola.data.SystemSuperuserDto
import cz.valrator.kontrola.data.SystemTrashItemDto

internal class DtoIdSelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as OperationalDocumentEventDto).id
        1 -> (value as ManagedRouteDto).id
        2 -> (value as BrakeCalculationDto).id
        3 -> (value as FleetConsistDto).id
        4 -> (value as FleetVehicleDto).id
        5 -> (value as OplAdminCommentDto).id
        6 -> (value as OplAdminListItemDto).id
        // A blank scope value maps to the key "all", so every blank scope shares one key.
        7 -> (value as OplAdminScope).value.ifBlank { "all" }
        8 -> (value as OplCommentDto).id
        9 -> (value as OplRequestDto).id
        10 -> (value as OrganizationSiteDto).id
        // Kinds 11 and 12 only check that the value is a String and return Unit, so every such
        // value yields the same key.
        11 -> { value as String; Unit }
        12 -> { value as String; Unit }
        13 -> (value as OrganizationSiteMediaOptionDto).ref
        14 -> (value as OrganizationSiteMediaOptionDto).ref
        15 -> (value as OrganizationSiteEditorChoiceDto).value
        16 -> (value as SiteEditorBlock).id
        17 -> (value as OrganizationSiteRevisionDto).id
        18 -> (value as OrganizationSiteEditorOptionDto).value
        19 -> (value as OrganizationSiteEditorOptionDto).value
        20 -> (value as OrganizationSiteBlockTypeDto).value
        21 -> (value as OrganizationSiteBlockFieldDto).key
        22 -> (value as OrganizationSiteMediaOptionDto).ref
        23 -> {
            // The first row carries the registry key, every further row one saved draft.
            val rows = value as List<*>
            // The registry key is the first cell of the first row; an empty list or empty first
            // row makes first() throw NoSuchElementException.
            DraftRegistry((rows.first() as List<*>).first() as String).apply {
                // Drafts are keyed by organization and event id, so a later row with the same pair
                // replaces an earlier one.
                rows.drop(1).forEach { row -> val draft = paidMessageStateFromRow(row as ArrayList<*>); drafts[draft.organizationId to draft.eventId] = draft }
            }
        }
        // The "admin-" prefix gives superuser ids a separate key space. For example, id 7 becomes
        // "admin-7".
        24 -> "admin-${(value as SystemSuperuserDto).id}"
        25 -> (value as SystemPublicAccountDto).id
        26 -> (value as RailAtlasLayerDto).name
        27 -> (value as SystemOrganizationDto).id
        28 -> (value as SystemTrashItemDto).id
        else -> (value as SystemIntegrationClientDto).id
    }
}
