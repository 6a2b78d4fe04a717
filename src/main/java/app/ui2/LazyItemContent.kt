/*
 * Renders one row of a lazy list, with caseId choosing which item type the row holds and how it is
 * drawn in a Card, FilterChip, Surface or helper composable. Every branch casts items[index] to
 * one fixed type, so a list paired with the wrong caseId fails with a ClassCastException. The
 * shared state does two jobs: selection branches compare state.value with the item's id, key or
 * value to mark the row selected, and click handlers are built with state. Case 1 is the
 * exception, because its items are positions into a list held in state.value.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.ClickHandler
import cz.valrator.kontrola.data.FareValidationTargetEntity
import cz.valrator.kontrola.data.FundraisingBankMovementDto
import cz.valrator.kontrola.data.FundraisingReportLineDto
import cz.valrator.kontrola.data.MetaLeadAdDto
import cz.valrator.kontrola.data.PublicInformationSectionDto
import cz.valrator.kontrola.data.PublicInterestSummaryDto
import cz.valrator.kontrola.data.PublicOrganizationSummaryDto
import cz.valrator.kontrola.data.PublicSeoPageDto
import cz.valrator.kontrola.data.TicketProductOptionDto
import cz.valrator.kontrola.data.TicketProductTemplateDto
import cz.valrator.kontrola.data.VolunteerCoordinationDto

/** Row content for several lazy lists; [caseId] selects which list's row is rendered. */
class LazyItemContent(
    val items: List<*>,
    val state: MutableState<*>,
    val caseId: Int
) : @Composable (LazyItemScope, Int) -> Unit {

  /**
   * Called once per visible row with the row's index, and runs again on each recomposition, so the
   * cast and the selection check always use the current state.value.
   */
  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    // caseId is fixed when the object is built, and any value other than 0 to 10 falls to the
    // volunteer-coordination branch.
    when (caseId) {
      0 -> {
        val value = items[index] as FundraisingBankMovementDto

        Card(
          modifier = Modifier.fillMaxWidth(),
          content = ComposeContentLambda2(15, value, state)
        )
      }
      // For example, items = [4, 7] and index 1 give lineIndex 7, which reads entry 7 of
      // state.value. state.value must then be a List with at least 8 entries, or the lookup
      // throws.
      1 -> {
        // items holds indices into the report lines kept in state
        val lineIndex = (items[index] as Number).toInt()
        val value = (state.value as List<*>)[lineIndex] as FundraisingReportLineDto

        Card(
          modifier = Modifier.fillMaxWidth(),
          content = { FundraisingLineCard(value, state as MutableState<Any?>, lineIndex).render() }
        )
      }
      2 -> {
        val value = items[index] as MetaLeadAdDto

        // Keyed on state and value, so the handler is built again only when the row's item or the
        // state object changes.
        val onClick = remember(state, value) { ClickHandler(23, value, state) }
        Card(
          onClick = onClick,
          content = s0.cast(ComposableRenderer(2, value))
        )
      }
      3 -> {
        val value = items[index] as PublicInterestSummaryDto

        // Only items with canWithdraw get an action; for all others null is passed to the summary.
        val action = if (value.canWithdraw) remember(value) { CallbackAction(12, value, state) } else null
        BookingScreenUtils.showInterestSummary(
          value,
          action
        )
      }
      4 -> {
        val value = items[index] as PublicSeoPageDto

        // The page is selected when the String in state.value equals its id, and a null
        // state.value marks no page selected.
        val selected = state.value as String? == value.id
        // selected is one of the keys, so the toggle action is rebuilt whenever the row's
        // selection flips and always gets the current flag.
        val onClick = remember(state, selected, value) { ToggleSelectionAction(selected, value, state, 1) }
        Card(
          modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
          content = s0.cast(ScreenContent5(selected, value, 5))
        )
      }
      5 -> {
        val value = items[index] as PublicInformationSectionDto

        // This works like the page branch but matches on the section's key, and its helper
        // arguments differ.
        val selected = state.value as String? == value.key
        val onClick = remember(state, selected, value) { ToggleSelectionAction(selected, value, state, 2) }
        Card(
          modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
          content = s0.cast(ScreenContent5(selected, value, 6))
        )
      }
      6 -> {
        val value = items[index] as PublicOrganizationSummaryDto

        val action = remember(state, value) { CallbackAction(17, value, state) }
        OrganizationSummaryItem(
          value,
          action
        )
      }
      7 -> {
        val value = items[index] as FareValidationTargetEntity

        // The selection flag is not a key here, so the action is remembered per item and state
        // only.
        val selected = value.id == state.value as String?
        val onClick = remember(state, value) { CallbackAction(24, value, state) }
        FilterChip(
          selected = selected,
          onClick = onClick,
          label = s0.cast(ComposeContentLambda6(26, value))
        )
      }
      8 -> {
        val value = items[index] as TicketProductTemplateDto

        // state.value is read as a nullable Long, and when it is null value3 is false, so no
        // template chip shows as selected.
        val value2 = state.value as Long?
        val value3 = value2 != null &&
          value2 == value.id
        val onClick = remember(state, value) { CallbackAction(29, value, state) }
        FilterChip(
          selected = value3,
          onClick = onClick,
          label = s0.cast(ListItemContent2(4, value))
        )
      }
      9 -> {
        val value = items[index] as TicketProductOptionDto

        // Cases 9 and 10 differ only in the numeric arguments passed to the action and the label,
        // and both mark a chip selected when its option value equals state.value.
        val selected = state.value as String? == value.value
        val onClick = remember(state, value) { TicketOptionValueAction(value, v0.V_2.of<Any?>(state), 0) }
        FilterChip(
          selected = selected,
          onClick = s0.cast(onClick),
          label = s0.cast(TicketOptionLabel(value, 1))
        )
      }
      10 -> {
        val value = items[index] as TicketProductOptionDto

        val selected = state.value as String? == value.value
        val onClick = remember(state, value) { TicketOptionValueAction(value, v0.V_2.of<Any?>(state), 1) }
        FilterChip(
          selected = selected,
          onClick = s0.cast(onClick),
          label = s0.cast(TicketOptionLabel(value, 2))
        )
      }
      else -> {
        val value = items[index] as VolunteerCoordinationDto

        // The Surface uses the theme's small shape with a tonal elevation of 2.dp.
        val value2 = MaterialTheme.shapes.small
        Surface(
          shape = value2,
          tonalElevation = 2.dp,
          content = s0.cast(DashboardContent(29, value, state))
        )
      }
    }
  }
}
