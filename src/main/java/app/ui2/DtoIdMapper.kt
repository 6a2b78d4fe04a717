/*
 * Maps a list item to a value chosen by the kind code, mostly an id used as a key or selection
 * value. A few kinds build a prefixed or display string instead, and one returns an edited seat
 * layout. Each branch casts the item to the type its kind expects, so an item of another type
 * throws ClassCastException.
 */
package app.ui2

import cz.valrator.kontrola.data.SeatCategoryDto
import cz.valrator.kontrola.data.SeatCoordinateDto
import cz.valrator.kontrola.data.SeatPresentationDto
import cz.valrator.kontrola.data.SystemMailboxAssignmentOptionDto
import cz.valrator.kontrola.data.SystemMailboxConversationDto
import cz.valrator.kontrola.data.TicketInventoryItemDto
import cz.valrator.kontrola.data.TicketProductDto
import cz.valrator.kontrola.data.TicketProductTemplateDto
import cz.valrator.kontrola.data.TicketWorkshopPackageDto
import cz.valrator.kontrola.data.TicketWorkshopPackageQuantityDto
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto
import cz.valrator.kontrola.data.TicketWorkshopTicketTypeDto
import cz.valrator.kontrola.data.VolunteerApplicationDto
import cz.valrator.kontrola.data.VolunteerCoordinationDto
import cz.valrator.kontrola.data.VolunteerManagedBanDto
import cz.valrator.kontrola.data.VolunteerModerationMessageDto
import cz.valrator.kontrola.data.VolunteerModerationReportDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerPositionDto
import com.google.gson.JsonElement
import java.util.UUID

/**
 * Any kind outside 0–21 falls to the moderation-message branch.
 */
class DtoIdMapper(private val kind: Int) : (Any?) -> Any? {
  override fun invoke(item: Any?): Any = when (kind) {
    0 -> (item as SystemMailboxConversationDto).id
    1 -> (item as SystemMailboxAssignmentOptionDto).target
    2 -> (item as SystemMailboxConversationDto).id
    3 -> (item as TicketInventoryItemDto).id
    // Kind 4 reads the element through Gson's asString rather than taking an id field.
    4 -> (item as JsonElement).asString
    5 -> (item as TicketProductTemplateDto).id
    6 -> (item as TicketProductDto).id
    // Kinds 7–9 prefix the id with its type. A ticket type, a package and a template that all
    // share id 5 still give the distinct keys type-5, package-5 and template-5.
    7 -> "type-${(item as TicketWorkshopTicketTypeDto).id}"
    8 -> "package-${(item as TicketWorkshopPackageDto).id}"
    9 -> "template-${(item as TicketWorkshopTemplateDto).id}"
    // Kind 10 builds a display label such as "Name 2×" from the type name and quantity rather than
    // an id.
    10 -> (item as TicketWorkshopPackageQuantityDto).let { "${it.ticketTypeName} ${it.quantity}×" }
    11 -> {
      // Kind 11 only checks the type and returns Unit, so every coordinate maps to the same value.
      item as SeatCoordinateDto
      Unit
    }
    12 -> {
      // Appends a new default category to the seat presentation; at most 32 are allowed.
      val source = item as SeatLayoutEditing
      val presentation: SeatPresentationDto = source.presentation
      // The limit is checked before copying, so a presentation that already has 32 categories
      // throws and nothing is built.
      if (presentation.categories.size >= 32) {
        throw IllegalArgumentException("Nejvýše 32 kategorií.")
      }
      // Returns a new layout whose added category has a fresh random UUID, so repeated additions
      // get distinct ids; the source object is not changed.
      source.copy(
        presentation = presentation.copy(
          categories = presentation.categories + SeatCategoryDto(UUID.randomUUID().toString(), "Nová kategorie", "#6c8597"),
        ),
      )
    }
    // Several pairs of kinds (0/2, 13/18, 14/19, 15/17) read the same id from the same type and
    // differ only by code.
    13 -> (item as VolunteerApplicationDto).id
    14 -> (item as VolunteerCoordinationDto).id
    15 -> (item as VolunteerOpportunityDto).id
    16 -> (item as VolunteerManagedBanDto).id
    17 -> (item as VolunteerOpportunityDto).id
    18 -> (item as VolunteerApplicationDto).id
    19 -> (item as VolunteerCoordinationDto).id
    20 -> (item as VolunteerPositionDto).id
    21 -> (item as VolunteerModerationReportDto).id
    else -> (item as VolunteerModerationMessageDto).id
  }
}
