/*
 * Routes a single callback call to one of many small handlers, picked by an integer variant fixed
 * at construction, and casts the two captured values and the call argument to whatever that
 * handler expects. Most handlers write a new immutable value into Compose state or forward an
 * argument to a captured callback. Other handlers attach lifecycle listeners, draw a transit map
 * into a DrawScope, or fill in a layout element. That last job goes through the private register
 * function, which validates a ShapeSpec and writes it into a layer JsonObject. A type that does
 * not match its variant fails with ClassCastException at the first cast.
 */
package app.ui2

import android.graphics.DashPathEffect
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.ManagedRecurringStopTimeWriteRequest
import cz.valrator.kontrola.data.OrganizationSiteBlockFieldDto
import cz.valrator.kontrola.data.RegularLineStopRequest
import cz.valrator.kontrola.data.ReservationTicketTypeChoiceDto
import cz.valrator.kontrola.data.SeatPartitionDto
import cz.valrator.kontrola.data.SeatPlanReassignmentAssignmentDto
import cz.valrator.kontrola.data.SeatWindowDto
import cz.valrator.kontrola.data.SegmentTerminalResolutionAction
import cz.valrator.kontrola.data.SegmentTerminalResolutionAttestation
import cz.valrator.kontrola.data.SegmentTerminalResolutionShift
import cz.valrator.kontrola.data.StationPickupOfferDto
import cz.valrator.kontrola.data.TicketPackageCreateRequest
import cz.valrator.kontrola.data.TicketWorkshopEventDto
import cz.valrator.kontrola.data.TicketWorkshopTicketTypeDto
import cz.valrator.kontrola.data.VolunteerMuteCandidateDto
import cz.valrator.kontrola.data.VolunteerPositionDto
import disposal.EffectDisposal
import effects.EffectListener
import androidx.lifecycle.Lifecycle
import retrofit2.HttpException
import studio.design.CreativeLayouts
import studio.design.ShapeSpec
import kotlin.jvm.internal.Ref

/**
 * Implements (Any?) -> Any?, so one instance can stand in wherever a one-argument callback is
 * expected. The meaning of first and second depends entirely on variant.
 */
class ActionDispatcher(
    val variant: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * The argument's type depends on the variant: String for text input, Boolean for toggles, Int
     * for counters, DrawScope for drawing, or an editor state that is copied and returned.
     */
    override fun invoke(kind: Any?): Any? = when (variant) {
        // The string argument is cast but not read; the flag is set to true before the action
        // runs, so the action already sees it set.
        14 -> {
            kind as String
            second as MutableState<Any?>
            second.value = true
            (first as () -> Unit)()
        }

        // The Boolean is passed on as its text form, "true" or "false", under the attestation's
        // name.
        13 -> { kind as Boolean
            first as SegmentTerminalResolutionAttestation
            second as MutableState<Any?>
            second.setResolutionField(first.name, kind.toString())
        }

        // The toggle value is cast but not read, so the shift id is written whether the argument
        // is true or false.
        12 -> { kind as Boolean
            first as SegmentTerminalResolutionShift
            second as MutableState<Any?>
            second.setResolutionField("shift_id", first.id)
        }

        // As with shifts, the action kind is written regardless of the Boolean.
        11 -> { kind as Boolean
            first as SegmentTerminalResolutionAction
            second as MutableState<Any?>
            second.setResolutionField("kind", first.kind)
        }

        // The copy is based on the captured draft, not on the state's current value, so only the
        // name differs from that snapshot.
        10 -> { kind as String
            first as RouteCopyDraft
            second as MutableState<Any?>
            val draft = first.copy(name = kind)
            second.value = draft
            Unit
        }

        // A new map is assigned rather than mutated so Compose sees a changed value, and a
        // repeated assignment id overwrites its earlier choice.
        9 -> { kind as String
            second as MutableState<Any?>
            first as SeatPlanReassignmentAssignmentDto
            val mapping = second.value as Map<Any?, Any?>
            second.value = mapping + (first.assignmentId to kind)
            Unit
        }

        8 -> { kind as String
            // Non-digits are dropped and at most four digits are kept. For example, "12a345"
            // becomes "1234", which is 1234, so a quantity never exceeds 9999.
            val raw = buildString { kind.forEach { if (it.isDigit()) append(it) } }
            val quantity = raw.take(4).toIntOrNull()
            first as MutableState<Any?>
            val selected = (first.value as Map<Any?, Any?>).toMutableMap()
            second as ReservationTicketTypeChoiceDto
            // Empty input or zero removes the ticket type from the selection instead of storing 0;
            // "0007" stores 7.
            if (quantity == null || quantity == 0) selected.remove(second.id) else selected[second.id] = quantity
            first.value = selected
            Unit
        }

        7 -> { kind as String
            second as MutableState<Any?>
            first as RegularLineStopRequest
            // Entries read "position:text", so position 3 with "x" adds "3:x", and adding the same
            // pair twice leaves the set unchanged.
            second.value = (second.value as Set<Any?>) + "${first.position}:$kind"
            Unit
        }

        6 -> { kind as String
            second as MutableState<Any?>
            // The argument is stored before the image picker launches, so it is already in state
            // when the launch happens.
            second.value = kind
            (first as ActivityResultLauncher<String>).launch("image/*")
        }

        // Adds a listener to the lifecycle and returns an EffectDisposal that holds both the
        // lifecycle and the listener; the reload flag starts as true.
        5 -> { val reload = Ref.BooleanRef().apply { element = true }
            val effect = EffectListener(2, reload, second as RegularFareViewModel)
            first as Lifecycle
            first.addListener(effect)
            EffectDisposal(17, first, effect)
        }

        4 -> { kind as FareFormState
            val fields = first as Map<String, String>
            // A form-wide error under the key "__all__" wins; otherwise a fixed default message is
            // used.
            val message = fields["__all__"] ?: "Opravte označená pole."
            // Once denied is true it stays true; otherwise only an HttpException with code 401 or
            // 403 sets it, so a 404 leaves it false.
            val denied = kind.denied ||
                (second as Exception).let { ex -> ex is HttpException && ex.code() in setOf(401, 403) }
            kind.copy(fieldErrors = fields, error = message, denied = denied)
        }

        // A note longer than 240 characters keeps only its first 240.
        3 -> { kind as String
            val request = (second as ManagedRecurringStopTimeWriteRequest).copy(
                note = kind.take(240),
            )
            (first as (ManagedRecurringStopTimeWriteRequest) -> Unit)(request)
        }

        // Routes, then stops, then vehicles are drawn in that order, so each later layer paints
        // over the earlier ones; every point goes through tileOffset with the canvas context.
        2 -> with(kind as DrawScope) {
            first as NativeMapPayload
            second as CanvasContext
            for (route in first.routes) {
                val points = route.points
                // A path needs at least two points, so empty and single-point routes are skipped.
                if (points.size <= 1) continue
                val geometry = Path().apply {
                    val (x, y) = tileOffset(second, kind, points.first())
                    moveTo(x, y)
                    points.drop(1).forEach { point ->
                        val (px, py) = tileOffset(second, kind, point)
                        lineTo(px, py)
                    }
                }
                // A 9 dp dark underlay goes down first; the 5 dp coloured strokes on top leave a 2
                // dp dark edge on each side.
                drawPath(
                    geometry,
                    BrandingTheme.backgroundDark.copy(alpha = 0.94f),
                    style = Stroke(width = 9.dp.toPx(), cap = StrokeCap.Round),
                )
                val dash = 18.dp.toPx()
                // several branding colours share one dashed line, each shifted by one dash length
                val segments = route.colorOverride?.let { listOf(DashSegment(it, 0f, 0f, 0f)) } ?: run {
                    // colorOverride wins, and an empty branding list falls back to route.color.
                    // With three colours and an 18 px dash the cycle is 54: each colour gets a
                    // dash of 18 and a gap of 36, with phases 0, 36 and 18, so the dashes
                    // alternate along the line.
                    route.branding.map { it.color }.ifEmpty { listOf(route.color) }
                        .let { colors ->
                            if (colors.size == 1) listOf(DashSegment(colors.single(), 0f, 0f, 0f))
                            else (dash * colors.size).let { cycle -> colors.mapIndexed { index, color ->
                                DashSegment(color, dash, cycle - dash, (cycle - (index * dash)) % cycle)
                            }}
                        }
                }
                // A single colour has gap 0, so takeIf yields null and the stroke is solid with no
                // dash effect.
                segments.forEach { segment ->
                    drawPath(
                        geometry,
                        Color(segment.color.toULong()),
                        style = Stroke(
                            width = 5.dp.toPx(),
                            cap = StrokeCap.Round,
                            pathEffect = segment.gap.takeIf { it > 0f }
                                ?.let { DashPathEffect(floatArrayOf(segment.length, it), segment.phase).toComposePathEffect() },
                        ),
                    )
                }
            }
            for (stop in first.stops) {
                // Stops without a location are skipped rather than drawn at a default point.
                val location = stop.location ?: continue
                val point = tileOffset(second, kind, location)
                val markerRadius = 6.dp.toPx()
                drawCircle(BrandingTheme.accentDark, markerRadius, point)
                val iconRadius = 6.dp.toPx()
                // Stops without branding colours get one highlight ring.
                val colors = stop.branding.resolvedBranding().map { it.color }.ifEmpty {
                    listOf(BrandingTheme.highlightDark)
                }
                // The ring is split evenly and starts at -90°, the top. With four colours each arc
                // sweeps 90°: top to right, right to bottom, and so on.
                val sweep = 360f / colors.size
                colors.mapIndexed { index, color ->
                    RingSegment(-90f + (index * sweep), sweep, color)
                }.forEach { segment ->
                    drawArc(
                        Color(segment.color.toULong()),
                        segment.startDegrees,
                        segment.sweepDegrees,
                        false,
                        point - Offset(iconRadius, iconRadius),
                        Size(iconRadius * 2f, iconRadius * 2f),
                        style = Stroke(width = 2.dp.toPx()),
                    )
                }
            }
            for (vehicle in first.vehicles) {
                val point = tileOffset(second, kind, vehicle.point)
                val vehicleRadius = 10.dp.toPx()
                // A filled circle is drawn, then a 3 dp dark outline of the same radius over its
                // edge.
                drawCircle(vehicle.color, vehicleRadius, point)
                drawCircle(BrandingTheme.backgroundDark, 10.dp.toPx(), point, style = Stroke(width = 3.dp.toPx()))
            }
        }

        // Setting the first value clamps the second so their sum stays within 13. For example, a
        // first value of 10 with a second of 5 gives a shared maximum of 3, so the second becomes
        // 3.
        1 -> { kind as Int
            first as MutableIntState
            second as MutableIntState
            first.intValue = kind
            val customMaximum = second.intValue
            // both values together may not exceed 13
            val sharedMaximum = 13 - first.intValue
            second.intValue = if (customMaximum > sharedMaximum) sharedMaximum else customMaximum
            Unit
        }

        0 -> { kind as String
            // Without a maxLength, input is cut to 12000 characters before it reaches the
            // callback.
            val maximumLength = (second as OrganizationSiteBlockFieldDto).maxLength ?: 12000
            (first as (String) -> Unit)(kind.take(maximumLength))
        }

        20 -> { kind as Int
            first as SnapshotStateMap<Long?, Int>
            // Stores the count under the ticket type id; the map's key type allows a null id.
            first.put((second as TicketWorkshopTicketTypeDto).id, kind)
            Unit
        }

        21 -> {
            (kind as SeatLayoutEditing).presentation.windows.map {
                // Only the window whose id matches gets the swing currently held in the state; all
                // other windows are kept as they are.
                if (it.id == (first as SeatWindowDto).id) it.copy(swing = (second as MutableState<Any?>).value as String) else it
            }.let { windows -> kind.copy(presentation = kind.presentation.copy(windows = windows)) }
        }

        22 -> {
            (kind as SeatLayoutEditing).presentation.partitions.map {
                // Same as for windows, but the swing comes directly from the captured string.
                if (it.id == (first as SeatPartitionDto).id) it.copy(swing = second as String) else it
            }.let { partitions -> kind.copy(presentation = kind.presentation.copy(partitions = partitions)) }
        }

        23 -> {
            (kind as SeatLayoutEditing).run {
                // The target must resolve to a window; a null result throws at the non-null
                // assertion.
                val window = windowAt(first as SeatPlanTarget)!!
                // In "window" mode the kind flips between fixed and sliding. Otherwise swing
                // cycles through four sides: blank is read as in_right and becomes out_left,
                // out_right wraps to in_left, and an unknown value (index -1) also becomes
                // in_left.
                val nextWindow = if ((second as MutableState<Any?>).value == "window")
                    window.copy(kind = if (window.kind == "fixed") "sliding" else "fixed")
                else
                    window.copy(swing = listOf("in_left", "in_right", "out_left", "out_right").let { sides -> sides[(sides.indexOf(window.swing.takeUnless(String::isBlank) ?: "in_right") + 1) % sides.size] })
                val windows = presentation.windows.map { if (it.id == window.id) nextWindow else it }
                copy(presentation = presentation.copy(windows = windows))
            }
        }

        24 -> {
            // Returns nothing of its own; the work is the validation and the property writes in
            // register.
            register(kind as JsonObject, first as ShapeSpec, second as JsonObject)
        }

        15 -> {
            kind as String
            second as MutableState<Any?>
            first as StationPickupOfferDto
            val mapping = second.value as Map<Any?, Any?>
            // Same map update as for seat assignments, keyed by the pickup offer id.
            second.value = mapping + (first.id to kind)
            Unit
        }

        16 -> {
            // Same pattern as the fare listener, but with listener code 3, disposal code 18 and a
            // different view model.
            val reload = Ref.BooleanRef().apply { element = true }
            val instantiationListener = EffectListener(
                3,
                reload,
                second as TicketLayoutViewModel,
            )
            first as Lifecycle
            first.addListener(instantiationListener)
            EffectDisposal(18, first, instantiationListener)
        }

        17 -> { kind as String
            first as TicketLayoutViewModel2
            val metadata = EditorAction(kind, second as MutableState<Any?>, 8)
            // The action built from the text and the state is applied as the block inside
            // updateLayout.
            first.updateLayout { metadata(this) }
        }

        18 -> { kind as String
            second as String
            val registration = ConfigBlock(second, kind, 6)
            first as TicketLayoutViewModel2
            // The block is built from the captured key and the new text, then applied to the
            // layout.
            first.updateLayout { registration(this) }
        }

        19 -> {
            kind as TicketPackageCreateRequest
            (first as (TicketWorkshopEventDto, TicketPackageCreateRequest) -> Unit)(second as TicketWorkshopEventDto, kind)
        }

        25 -> { kind as Boolean
            first as VolunteerPositionDto
            second as MutableState<Any?>
            // distinct keeps a repeated true from adding a duplicate, so removing a single
            // occurrence on false is enough.
            second.value =
                if (kind) ((second.value as List<Any?>) + first.id).distinct() else (second.value as List<Any?>) - first.id
            Unit
        }

        else -> { kind as Boolean
            first as VolunteerMuteCandidateDto
            second as MutableState<Any?>
            // Covers every variant not matched above; a Set ignores repeated adds, and removing an
            // absent id changes nothing.
            second.value =
                if (kind) (second.value as Set<Any?>) + first.id else (second.value as Set<Any?>) - first.id
            Unit
        }
    } as Any
}

/**
 * Geometry and opacity checks run before anything is written. The text-specific checks run after
 * the common properties are set, so a failed font check leaves updated geometry behind.
 */
private fun register(source: JsonObject, spec: ShapeSpec, document: JsonObject) {
    require(spec.x.isFinite())
    require(spec.y.isFinite())
    // Width and height must lie between 0.01 and 16384 inclusive; zero or negative sizes throw
    // IllegalArgumentException.
    require(spec.width in 0.01..16_384.0)
    require(spec.height in 0.01..16_384.0)
    require(spec.rotation in -3_600.0..3_600.0)
    require(spec.opacity in 0.0..1.0)
    // fill is checked for every type, including shapes that later write it as a stroke or QR
    // foreground.
    require(CreativeLayouts.colorPattern.matches(spec.fill)) { "Barva musí být ve formátu #RRGGBB." }
    source.addProperty("x", spec.x)
    source.addProperty("y", spec.y)
    source.addProperty("width", spec.width)
    source.addProperty("height", spec.height)
    source.addProperty("rotation", spec.rotation)
    source.addProperty("opacity", spec.opacity)
    source.addProperty("visible", spec.visible)
    source.addProperty("locked", spec.locked)
    // Unknown types get only the common properties. Shapes whose "shape" is "line" receive the
    // colour as stroke; all other shapes receive it as fill.
    when (CreativeLayouts.stringField(source, "type")) {
        "text" -> {
            require(!spec.fontFamily.isBlank() && spec.fontFamily.length <= 128)
            require(spec.fontWeight in setOf(400, 500, 600, 700))
            require(spec.fontStyle in setOf("normal", "italic"))
            source.addProperty("text", spec.text.ifBlank { "Text" })
            source.addProperty("fontFamily", spec.fontFamily)
            // A null fontAssetId removes any earlier value, so a font asset from a previous edit
            // cannot linger.
            spec.fontAssetId?.let { source.addProperty("fontAssetId", it) } ?: source.remove("fontAssetId")
            source.addProperty("fill", spec.fill)
            // Out-of-range sizes are clamped rather than rejected: 2000 becomes 1024 and 0.5
            // becomes 1.0.
            source.addProperty("fontSize", spec.fontSize.coerceIn(1.0, 1_024.0))
            source.addProperty("fontWeight", spec.fontWeight)
            source.addProperty("fontStyle", spec.fontStyle)
            // True when the document's version is 2; an element that already has runs follows the
            // same path.
            val version = document.get("version")?.asInt == 2
            // Paragraphs are dropped and all earlier runs are replaced by a single run that
            // mirrors the spec, so mixed styling within the text is lost.
            if (version || source.has("runs")) {
                source.remove("paragraphs")
                val run = JsonObject()
                run.addProperty("text", spec.text.ifBlank { "Text" })
                run.addProperty("fontFamily", spec.fontFamily)
                spec.fontAssetId?.let { run.addProperty("fontAssetId", it) }
                run.addProperty("fontSize", spec.fontSize.coerceIn(1.0, 1_024.0))
                run.addProperty("fontWeight", spec.fontWeight)
                run.addProperty("fontStyle", spec.fontStyle)
                run.addProperty("fill", spec.fill)
                source.add("runs", JsonArray().apply { add(run) })
            }
        }
        "qr" -> {
            // Blank text falls back to a fixed default value, and the spec's fill becomes the QR
            // foreground colour.
            source.addProperty("value", spec.text.ifBlank { "https://rail-tours.example/" })
            source.addProperty("foreground", spec.fill)
        }
        "shape" -> if (CreativeLayouts.stringField(source, "shape") == "line") source.addProperty("stroke", spec.fill) else source.addProperty("fill", spec.fill)
    }
}
