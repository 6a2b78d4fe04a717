/*
 * Runs one of eleven state-changing actions chosen by `caseId`, each writing into the same four
 * `MutableState<Any?>` slots. A slot's content type depends on the branch, so each caller must
 * pass states whose values match the casts in its branch. The branches handle these jobs: parsing
 * layout JSON, adding a QR element to a canvas layout, pruning selected route ids, writing fixed
 * reset values, and drawing a random sample of seats.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.EventWizardOptionsDto
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import cz.valrator.kontrola.data.ScanMode
import cz.valrator.kontrola.data.SeatCoordinateDto
import studio.design.CreativeLayouts

import java.util.Collections
import kotlin.math.max
import kotlin.math.min

/**
 * The constructor parameter names do not fix what each slot holds; each branch casts the values it
 * reads.
 */
internal class WizardActionLambda(
    private val jsonInput: MutableState<Any?>,
    private val textInput: MutableState<Any?>,
    private val ackState: MutableState<Any?>,
    private val flagState: MutableState<Any?>,
    private val caseId: Int,
) : () -> Unit {
    override fun invoke() {
        // `ERROR` is just an empty map, and the branches that write it store it as a state value.
        val EMPTY = ""
        val ERROR = emptyMap<Any?, Any?>()
        val UNIT = Unit
        when (caseId) {
            0 -> {
                // On a parse failure, the exception message (or fixed fallback text if the message
                // is null) goes into `flagState`. On success, the result is passed to
                // `updateSelection` with the states in the order `textInput`, `jsonInput`,
                // `ackState`.
                runCatching { CreativeLayouts.parseLayout(jsonInput.value as String) }
                    .onSuccess {
                        updateSelection(textInput, jsonInput, ackState, it)
                    }.onFailure {
                        flagState.value = it.message ?: "JSON není platný."
                    }
            }

            1 -> {
                // Throws `IllegalArgumentException` when no layout object is held.
                val root = requireNotNull(jsonInput.value as JsonObject?)
                val text = textInput.value as String
                val formats = CreativeLayouts.formats
                val element = JsonObject()
                val canvas = CreativeLayouts.readCanvasSize(root)
                val width = canvas.first.toDouble()
                val height = canvas.second.toDouble()
                // The QR side is 20% of the canvas's shorter edge, but never less than 130. For a
                // 1080×1920 canvas, short=1080 gives size 216 at x=756, y=1152; for 400×600,
                // 0.2×400=80, so 130 is used.
                val short = min(width, height)
                val size = max(130.0, 0.2 * short)
                element.addProperty("id", CreativeLayouts.generateElementId("qr"))
                element.addProperty("type", "qr")
                element.addProperty("x", width * 0.7)
                element.addProperty("y", height * 0.6)
                element.addProperty("width", size)
                element.addProperty("height", size)
                // Blank input is replaced with the fixed default value.
                val trimmed = text.trim()
                element.addProperty("value", if (trimmed.isBlank()) "https://tickets.example/" else trimmed)
                element.addProperty("errorCorrection", "M")
                element.addProperty("foreground", "#061B34")
                element.addProperty("background", "#FFFDF8")
                // The element is added to a deep copy, not to `root`, and the copy is handed to
                // `updateSelection`.
                val updated = root.deepCopy()
                CreativeLayouts.objectsOf(updated).add(element)
                updateSelection(jsonInput, ackState, flagState, updated)
            }

            2 -> {
                val options = jsonInput.value as EventWizardOptionsDto
                // Only ids of routes that are not archived count as valid selections.
                val valid =
                    options.routes
                        .filter { !it.isArchived }
                        .map { it.id }
                        .toSet()
                val selected = textInput.value as ArrayList<*>
                val kept =
                    selected.filterTo(ArrayList()) {
                        valid.contains(
                            it as String,
                        )
                    }
                // If any selected id was dropped, `ackState` is cleared to the empty string;
                // otherwise it must already hold a `String`. For example, selecting [a, b] with b
                // archived keeps [a] and clears it.
                val changed = selected != kept
                ackState.value = if (changed) EMPTY else ackState.value as String
                textInput.value = ArrayList(kept)
                flagState.value = true
                UNIT
            }

            3 -> {
                jsonInput.value = null
                textInput.value = "internal_message"
                ackState.value = EMPTY
                flagState.value = null
                UNIT
            }

            4 -> {
                jsonInput.value = null
                textInput.value = null
                ackState.value = null
                flagState.value = "organizations"
                UNIT
            }

            5 -> {
                // The three states are cleared only when the enabled flag reads false; otherwise
                // nothing changes.
                if (!BookingScreenUtils.readEnabledFlag(jsonInput.typed())) {
                    textInput.value = null
                    ackState.value = null
                    flagState.value = ERROR
                }
                UNIT
            }

            6 -> {
                // `jsonInput` must hold a `Boolean` here; a true value leaves every state
                // unchanged.
                if (!(jsonInput.value as Boolean)) {
                    textInput.value = ERROR
                    ackState.value = false
                    flagState.value = null
                }
                UNIT
            }

            7 -> {
                val visual = BookingScreenUtils.NO_FLAGS
                jsonInput.value = null
                textInput.value = null
                // `ackState` must hold a `ManagedRouteDetailDto`, whose organization and route ids
                // form the delete target.
                flagState.value =
                    RouteDeleteTarget(
                        (ackState.value as ManagedRouteDetailDto).organization.id,
                        (ackState.value as ManagedRouteDetailDto).route.id,
                    )
                UNIT
            }

            8 -> {
                // Branches 8 and 9 differ only in the scan mode they store.
                jsonInput.value = ScanMode.INSPECT
                textInput.value = null
                ackState.value = null
                flagState.value = true
                UNIT
            }

            9 -> {
                jsonInput.value = ScanMode.CONSUME
                textInput.value = null
                ackState.value = null
                flagState.value = true
                UNIT
            }

            else -> {
                jsonInput.value = emptySet<Any?>()
                val seats =
                    (textInput.value as SeatLayoutEditing)
                        .cells
                        .filter { it.kind == "seat" && it.reservable }
                        .map {
                            SeatCoordinateDto(it.row, it.column)
                        }.toMutableList()
                // Shuffling before `take` makes the chosen seats a random subset.
                Collections.shuffle(seats)
                // About a fifth of the reservable seats, at least one, always leaving one out
                val count = if (seats.size < 2) 0 else min(seats.size - 1, max(1, (seats.size * 0.2).toInt()))
                // Worked counts: 10 seats give 0.2×10=2, so 2 are picked. 3 seats give 0.6,
                // truncated to 0, raised to 1, and capped at 2, so 1 is picked. A single seat
                // gives 0.
                ackState.value = seats.take(count).toSet()
                flagState.value = true
                UNIT
            }
        }
    }
}
