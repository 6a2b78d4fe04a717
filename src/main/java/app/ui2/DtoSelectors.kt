/*
 * Maps a list item to a key, a field value or a small object, and the integer kind given at
 * construction fixes which branch runs. Each branch casts the untyped item to the type it expects,
 * so a mismatched kind and item throws ClassCastException.
 */
package app.ui2

import android.content.Context
import android.widget.TextView

import cz.valrator.kontrola.data.GovernanceInvitationDto
import cz.valrator.kontrola.data.GovernanceMemberDto
import cz.valrator.kontrola.data.IntegrationClientDto
import cz.valrator.kontrola.data.InternalConversationParticipantDto
import cz.valrator.kontrola.data.InternalMessageDto
import cz.valrator.kontrola.data.MailMessageSummaryDto
import cz.valrator.kontrola.data.MemberNotificationEntity
import cz.valrator.kontrola.data.MetaLeadAdDto
import cz.valrator.kontrola.data.RideNoticeDto
import cz.valrator.kontrola.data.TrashItemDto
import cz.valrator.kontrola.data.VehicleDto

/** Keys, field selectors and small factories for lists, chosen by kind. */
class DtoSelectors(private val selectorKind: Int) : (Any?) -> Any? {
    /**
     * The suppression covers the unchecked generic list casts in branches 22 and 23.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?): Any? {
        return when (selectorKind) {
            0 -> (item as GovernanceMemberDto).isDispatcher
            1 -> (item as GovernanceMemberDto).isInspector
            2 -> (item as GovernanceMemberDto).id
            3 -> (item as GovernanceInvitationDto).id
            4 -> (item as GovernanceMemberDto).isDriver
            5 -> (item as GovernanceMemberDto).id
            // The prefix keeps tool keys apart from plain member or invitation ids that may share
            // a lazy list.
            6 -> "tool-${(item as GovernanceTool).name}"
            7 -> (item as GovernanceMemberDto).isTreasurer
            8 -> (item as GovernanceMemberDto).canManageVolunteers
            9 -> (item as GovernanceMemberDto).canEditProfile
            10 -> (item as GovernanceMemberDto).showInPublicProfile
            11 -> (item as GovernanceMemberDto).isActive
            12 -> (item as TrashItemDto).id
            13 -> (item as IntegrationClientDto).id
            14 -> {
                // This branch only checks that the item is a String and yields Unit.
                item as String
                Unit
            }
            // This takes the initial letter for an avatar; for "anna" it gives "A", and an empty
            // string makes first() throw.
            15 -> (item as String).first().uppercaseChar().toString()
            16 -> (item as InternalConversationParticipantDto).name
            17 -> (item as InternalMessageDto).id
            18 -> (item as ListEntry).key
            19 -> (item as MailMessageSummaryDto).id
            20 -> {
                // The item here is a Context, and the result is a selectable 16sp TextView for an
                // email body.
                val view = TextView(item as Context)
                view.contentDescription = "Obsah emailu"
                view.textSize = 16f
                view.setTextIsSelectable(true)
                view
            }
            21 -> {
                item as String
                Unit
            }
            // The record built here comes from one row of string cells.
            22 -> parseTableRow(item as List<String>)
            23 -> {
                // The first row carries the title at index 1, the remaining rows are keyed records.
                val values = item as List<ArrayList<String>>
                // For rows [["x", "Fleet"], r1, r2] the title is "Fleet" and r1 and r2 become
                // records. An empty list makes first() throw.
                val title: String = values.first()[1]
                val table = RowTable(title)
                for (row in values.drop(1)) {
                    val record = parseTableRow(row)
                    // A later row whose key repeats an earlier one replaces that record in the
                    // table.
                    table.rows[record.key] = record
                }
                table
            }
            24 -> {
                item as Boolean
                Unit
            }
            25 -> (item as MemberNotificationEntity).id
            26 -> (item as MetaLeadAdDto).id
            // The "mode-notice-" prefix stops ride notice keys from clashing with other keys in
            // the same list.
            27 -> "mode-notice-${(item as RideNoticeDto).id}"
            28 -> (item as VehicleDto).id
            else -> (item as OptionEntry).key
        }
    }
}
