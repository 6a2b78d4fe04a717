package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.SeatCoordinateDto

/**
 * The labels of FleetScreenContent's two forms (0: name, note, number; 1: code and two numbers),
 * written from its calls. Guess: the words, from the names.
 */
object FleetFormSlots {
    val nameLabel: @Composable () -> Unit = { Text("Název") }
    val noteLabel: @Composable () -> Unit = { Text("Poznámka") }
    val notePlaceholder: @Composable () -> Unit = { Text("Volitelná poznámka") }
    val numberLabel: @Composable () -> Unit = { Text("Číslo") }
    val codeLabel: @Composable () -> Unit = { Text("Kód") }
    val firstNumberLabel: @Composable () -> Unit = { Text("První číslo") }
    val secondNumberLabel: @Composable () -> Unit = { Text("Druhé číslo") }
}

/** The steps of the fleet screen whose title FleetScreenContent's branch 2 shows. */
enum class StepKind { DEPOT, VEHICLE, SEAT_PLANS, CONSIST, BRAKE_CALCULATION, BRAKE_PROTOCOL }

/** The add button's icon (FleetScreenContent's branch 3; guess: the word). */
object FleetFabSlots {
    val addIcon: @Composable () -> Unit = { Icon(Icons.Filled.Add, contentDescription = "Přidat") }
}

/** The two buttons of FleetScreenContent's branch 4: the first takes the first slot, the second sets a flag. Guess: the words. */
object FleetButtonSlots {
    val primaryLabel: @Composable RowScope.() -> Unit = { Text("Vybrat") }
    val secondaryLabel: @Composable RowScope.() -> Unit = { Text("Přidat") }
}

/** The seat preview's closing button (FleetScreenContent's branch 6). */
object SeatPreviewSlots {
    val closeLabel: @Composable RowScope.() -> Unit = { Text("Zavřít") }
}

/**
 * A seat layout drawn as its grid, written from FleetScreenContent's call: each seat under its
 * label, marked selected (✓), occupied (×) or not offered (×, a cell that is not reservable); a tap
 * on an offered seat hands its label to [onSeatClick] unless [editable]. Other cells (structures,
 * empty places) are blank. [showLegend] adds the colours' key under the grid.
 */
@Composable
internal fun SeatPlan(
    layout: SeatLayoutEditing,
    selectedSeats: Set<*>,
    occupiedSeats: Set<*>,
    editable: Boolean,
    showLegend: Boolean,
    onSeatClick: (String) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        for (row in 0 until layout.rows) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                for (column in 0 until layout.columns) {
                    val cell = layout.cellAt(SeatCoordinateDto(row, column))?.takeIf { it.kind == "seat" }
                    if (cell == null) {
                        Box(Modifier.size(36.dp))
                    } else {
                        val selected = cell.label in selectedSeats
                        val blocked = cell.label in occupiedSeats || !cell.reservable
                        SeatCell(cell.label, seatColor(selected, blocked), if (blocked) "×" else if (selected) "✓" else "",
                            Modifier.clickable(enabled = !editable && cell.reservable) { onSeatClick(cell.label) })
                    }
                }
            }
        }
        if (showLegend) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                SeatCell("Volné", seatColor(selected = false, blocked = false), "", Modifier)
                SeatCell("Vybrané", seatColor(selected = true, blocked = false), "✓", Modifier)
                SeatCell("Obsazené", seatColor(selected = false, blocked = true), "×", Modifier)
            }
        }
    }
}

private fun seatColor(selected: Boolean, blocked: Boolean) = when {
    blocked -> Color(0xFFB0B6BA)
    selected -> Color(0xFF2E7D5B)
    else -> Color(0xFFE3F1EA)
}

@Composable
private fun SeatCell(label: String, color: Color, mark: String, modifier: Modifier) {
    Box(modifier.size(36.dp).background(color).border(1.dp, Color(0xFF5F6B70)), contentAlignment = Alignment.Center) {
        Text("$label$mark", color = if (color == Color(0xFF2E7D5B)) Color.White else Color.Black)
    }
}
