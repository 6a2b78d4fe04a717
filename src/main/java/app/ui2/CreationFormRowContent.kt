/*
 * Draws a sheet of nearly full height for editing one creation-form row, with a heading, a
 * scrolling body and a fixed row of cancel and save buttons. Every field edit writes into the map
 * in valuesState, keyed by field name, by assigning a new map, so Compose recomposes. The route
 * legs value is one string stored under the row prefix plus "-route_legs". The picker, the
 * stale-stop warning and the stop slot choices all re-read that key on each recomposition. In
 * read-only mode the buttons and field views are disabled, but the name text field and the details
 * toggle stay active.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.CreationFormChoiceDto
import cz.valrator.kontrola.data.CreationFormRowDto

@Composable
internal fun CreationFormRowContent(
  row: CreationFormRowDto,
  valueState: MutableState<String>,
  valuesState: MutableState<Map<String, List<String>>>,
  labelState: MutableState<String>,
  readOnly: Boolean,
  stopIds: List<String>,
  stops: ArrayList<String>,
  defaultLabel: String,
  routeLegsState: MutableState<RouteLegsForm>,
  expandedState: MutableState<Boolean>,
  footer: () -> Unit,
  onRemove: (Map<String, List<String>>) -> Unit,
) {
  // The sheet takes 95% of the available height rather than all of it.
  Surface(
    modifier = Modifier.fillMaxWidth().fillMaxHeight(0.95f),
    shape = MaterialTheme.shapes.medium,
  ) {
    // The system-bar and IME insets keep the heading, the body and the footer buttons out from
    // under the status bar, the navigation bar and the keyboard.
    Column(
      modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars).imePadding().padding(16.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      Text(text = row.label, style = MaterialTheme.typography.headlineSmall)
      // weight(1f) gives the scroll area all the height that is left, so the heading and the
      // footer row stay in place while only the body scrolls.
      Column(
        modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        FormMessage(labelState.value)
        // valueState changes on every keystroke, but it reaches the form only when applyRowText
        // runs from the button below.
        OutlinedTextField(
          value = valueState.value,
          onValueChange = { valueState.value = it },
          modifier = Modifier.fillMaxWidth(),
          label = { Text(text = "Název") },
          singleLine = true,
        )
        TextButton(
          onClick = { applyRowText(row, valuesState, valueState, labelState) },
          enabled = !readOnly,
        ) {
          Text(text = "Použít")
        }
        for (field in row.fields) {
          if (field.type == "route_legs") {
            // A missing key or an empty list gives "", so the field always gets a string.
            val value = valuesState.value[field.name]?.firstOrNull() ?: ""
            // The callback wraps the legs string in a one-element list and stores it under the row
            // prefix key, replacing any earlier entry through Map plus Pair.
            RouteLegsField(
              field,
              value,
              !readOnly && !field.disabled,
              { legs -> valuesState.value = valuesState.value + ("${row.prefix}-route_legs" to listOf(legs)) },
            )
          } else {
            FieldView(
              field,
              valuesState.value[field.name] ?: emptyList(),
              !readOnly && !field.disabled,
              { values -> valuesState.value = valuesState.value + (field.name to values) },
            )
          }
        }
        val routeLegsJson = valuesState.value["${row.prefix}-route_legs"]?.firstOrNull()
        // Legs whose route_id is absent or not a String are dropped by mapNotNull, so they are not
        // shown as selected.
        val selectedRouteIds = (routeLegsJson ?: "").parseRouteLegs().legs.mapNotNull { it["route_id"] as? String }
        val routeSummary = describeRouteLegs(valuesState.value, row.prefix, stops, defaultLabel)
        RouteLegsPicker(
          summary = routeSummary,
          selectedRouteIds = selectedRouteIds,
          routes = stopIds,
          enabled = !readOnly,
          onChange = { legs -> valuesState.value = valuesState.value + ("${row.prefix}-route_legs" to listOf(legs)) },
        )
        val currentLegsJson = valuesState.value["${row.prefix}-route_legs"]?.firstOrNull()
        val legIds = resolveRouteLegs(currentLegsJson ?: "", stopIds).map { it.id }.toSet()
        // Warn once when a kept stop points to a route leg that no longer exists
        for (stopRow in collectStopRows(row.prefix, valuesState.value)) {
          val location = stopRow["location"]?.firstOrNull()
          // A stop whose location is one of the current leg ids needs no warning; a stop with no
          // location goes on to the delete check.
          if (location != null && location in legIds) continue
          val deleteFlags = stopRow["DELETE"] ?: emptyList()
          // Stops flagged "on" or "true" for deletion are skipped, so only stops that are kept can
          // raise the warning.
          if (deleteFlags.any { it == "on" || it == "true" }) continue
          Text(
            text = "Původní zastávka neodpovídá aktuálním úsekům. Její údaje zůstávají zachované; opravte vazbu v podrobných údajích zastávek.",
            color = MaterialTheme.colorScheme.error,
          )
          // break shows the warning at most once, however many stops fail to match.
          break
        }
        Button(
          onClick = { fillRouteStops(row, stopIds, valuesState, routeLegsState, labelState) },
          enabled = !readOnly,
        ) {
          Text(text = "Doplnit zastávky")
        }
        // This toggle has no enabled guard, so the stop details can still be opened in read-only
        // mode.
        TextButton(onClick = { expandedState.value = !expandedState.value }) {
          Text(text = "Podrobné údaje zastávek")
        }
        if (expandedState.value) {
          for (group in row.groups) {
            // A missing or non-numeric TOTAL_FORMS gives 0 slots, and other values are clamped;
            // for example, "12" with maxRows 10 shows 10 slots and "-3" shows none.
            val count = valuesState.value["${group.prefix}-TOTAL_FORMS"]?.firstOrNull()
              ?.toIntOrNull()?.coerceIn(0, group.maxRows) ?: 0
            val legsJson = valuesState.value["${row.prefix}-route_legs"]?.firstOrNull() ?: ""
            // For example, a leg from order 1 "A" to order 3 "B" is labelled "1. A — 3. B".
            val legChoices = resolveRouteLegs(legsJson, stopIds).map { leg ->
              CreationFormChoiceDto(leg.id, "${leg.fromOrder}. ${leg.fromName} — ${leg.toOrder}. ${leg.toName}")
            }
            for (index in 0 until count) {
              val slotPrefix = "${group.prefix}-$index"
              // Slot index 2 in group "s" looks for a row with prefix "s-2"; if there is none, it
              // builds one from the group's empty template.
              val slotRow = group.rows.firstOrNull { it.prefix == slotPrefix } ?: emptyRow(group.empty, slotPrefix)
              Text(text = "Zastávka ${index + 1}")
              for (slotField in slotRow.fields) {
                // Location fields get their choices replaced by a placeholder with an empty value,
                // followed by the current legs, so these choices follow edits in the picker.
                val field = if (slotField.name.endsWith("-location")) {
                  slotField.copy(choices = listOf(CreationFormChoiceDto("", "Vyberte zastávku")) + legChoices)
                } else {
                  slotField
                }
                FieldView(
                  field,
                  valuesState.value[field.name] ?: emptyList(),
                  !readOnly && !field.disabled,
                  { values -> valuesState.value = valuesState.value + (field.name to values) },
                )
              }
              HorizontalDivider()
            }
          }
        }
      }
      Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier.fillMaxWidth(),
      ) {
        TextButton(onClick = footer, enabled = !readOnly) {
          Text(text = "Zrušit")
        }
        // The whole value map at the moment of the click is passed to onRemove.
        Button(onClick = { onRemove(valuesState.value) }, enabled = !readOnly) {
          Text(text = "Uložit")
        }
      }
    }
  }
}
