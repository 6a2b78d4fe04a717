/*
 * Each branch of this one-argument callback writes up to three remembered Compose states, and the
 * integer kind picks the branch. Each branch casts the incoming value and the three states to the
 * types it expects, so a caller must pair each kind with states of those types or a
 * ClassCastException follows. Most branches only fill or reset the states. The design, upload and
 * attachment branches pass all three states on to updateSelection, applyUploadSelection or
 * applyAttachmentSelection. Kinds 0 through 16 each have a branch, and every other value falls to
 * the seat toggle.
 */
package app.ui2

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.EventWizardCrewRequest
import cz.valrator.kontrola.data.ManagedRecurringServiceWriteRequest
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.PublicGalleryOrganizationDto
import cz.valrator.kontrola.data.SeatCoordinateDto
import cz.valrator.kontrola.data.StudioAssetDto
import cz.valrator.kontrola.data.SystemErrorListItemDto
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto
import kotlin.math.max
import studio.design.CreativeLayouts

// One-argument callback that updates three remembered states; [kind] selects which screen's behaviour runs.
internal class TripleStateCallback(
    private val first: MutableState<Any?>,
    private val second: MutableState<Any?>,
    private val third: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * The casts to generic lists and sets cannot be checked at run time, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            // Adds a new shape to the design held in first; an unknown kind fails the require and
            // a missing design fails requireNotNull, both before any state changes.
            0 -> {
                val shapeKind = value as String
                val design = requireNotNull(first.value as JsonObject?)
                val shape = JsonObject()
                require(shapeKind in listOf("rectangle", "ellipse", "line"))
                val (width, height) = CreativeLayouts.canvasSize(design)
                shape.addProperty("id", CreativeLayouts.newElementId("shape"))
                shape.addProperty("type", "shape")
                shape.addProperty("shape", shapeKind)
                // Position and size are fractions of the canvas: on a 1000 by 800 canvas a
                // rectangle lands at x 200, y 240 and is 350 wide and 144 high.
                shape.addProperty("x", 0.2 * width)
                shape.addProperty("y", 0.3 * height)
                shape.addProperty("width", width * 0.35)
                // A line stays thin but at least 1 high: 8 on an 800-high canvas, 1 on a 50-high
                // canvas.
                shape.addProperty("height", if (shapeKind == "line") max(1.0, height * 0.01) else 0.18 * height)
                if (shapeKind == "line") {
                    shape.addProperty("stroke", "#7D1715")
                    shape.addProperty("strokeWidth", 8)
                } else {
                    shape.addProperty("fill", "#DCA842")
                    shape.addProperty("stroke", "#7D1715")
                    shape.addProperty("strokeWidth", 0)
                    if (shapeKind == "rectangle") {
                        shape.addProperty("cornerRadius", 24)
                    }
                }
                // The copy leaves the current design object unchanged until updateSelection receives
                // the updated one.
                val updated = design.deepCopy()
                CreativeLayouts.elementsOf(updated).add(shape)
                updateSelection(first, second, third, updated)
            }
            1 -> {
                val asset = value as StudioAssetDto
                // An asset without normalized width and height is ignored and no state changes.
                val normalized = asset.normalized ?: return
                val width = normalized.width ?: return
                val height = normalized.height ?: return
                val design = requireNotNull(first.value as JsonObject?)
                updateSelection(
                    first,
                    second,
                    third,
                    CreativeLayouts.addImageElement(asset.id, width, asset.originalName, height, design),
                )
            }
            2 -> {
                val list = value as List<*>
                // List equality compares contents, so a new list with the same elements keeps the
                // acknowledgement.
                val previous = first.value as ArrayList<*>
                val ack = second.value as String
                // A changed selection clears the previous acknowledgement.
                second.value = if (previous != list) "" else ack
                // The list is copied so later changes to the caller's list do not reach the state,
                // and third becomes true on every call.
                first.value = ArrayList<Any?>(list)
                third.value = true
            }
            3 -> {
                val text = value as String
                first.value = text
                // Only while the flag in second is true does third follow the text as a slug cut
                // to 50 characters; otherwise third keeps its value.
                if (second.value as Boolean) {
                    third.value = slugify(text).take(50)
                }
            }
            4 -> {
                val request = value as EventWizardCrewRequest
                // Each crew list is copied into a fresh ArrayList.
                first.value = ArrayList(request.dispatchers)
                second.value = ArrayList(request.inspectors)
                third.value = ArrayList(request.drivers)
            }
            5 -> {
                val entity = value as OrganizationEntity
                first.value = entity.id
                second.value = null
                third.value = null
            }
            6 -> {
                // A null URI leaves all three states unchanged.
                val uri = value as Uri?
                if (uri != null) {
                    applyUploadSelection(first, second, third, SelectedGalleryPhoto(uri, null, null))
                }
            }
            7 -> {
                val text = value as String
                // SMS messages use their own length limit.
                val limit = if ((first.value as String?) == "sms") (second.value as Number).toInt() else 4096
                // Text over the limit is dropped and third keeps its previous text: if second
                // holds 160 for sms, a 161-character message is not stored, while other channels
                // accept up to 4096.
                if (text.length <= limit) {
                    third.value = text
                }
            }
            8 -> {
                val format = value as String
                first.value = format
                // Only the a4-poster format forces the other two settings; other formats leave
                // them as they were.
                if (format == "a4-poster") {
                    second.value = "single"
                    third.value = "none"
                }
            }
            9 -> {
                val selection = value as String
                first.value = selection
                second.value = null
                third.value = null
            }
            10 -> {
                val uri = value as Uri?
                if (uri != null) {
                    applyAttachmentSelection(first, second, third, AttachmentSelection(uri, null, null))
                }
            }
            11 -> {
                val organization = value as PublicGalleryOrganizationDto
                first.value = organization
                second.value = null
                third.value = null
            }
            12 -> {
                val organization = value as PublicGalleryOrganizationDto
                first.value = organization
                second.value = null
                third.value = null
            }
            13 -> {
                val request = value as ManagedRecurringServiceWriteRequest
                first.value = request
                second.value = null
                third.value = null
            }
            14 -> {
                val error = value as SystemErrorListItemDto
                // Selecting an error clears first and second and keeps only its id in third.
                first.value = null
                second.value = null
                third.value = error.id
            }
            15 -> {
                first.value = value as String?
                second.value = null
                third.value = null
            }
            16 -> {
                val template = value as TicketWorkshopTemplateDto
                first.value = template
                // A template sets the flag in second to true and clears third.
                second.value = true
                third.value = null
            }
            else -> {
                // Any kind not matched above, negative values included, runs the seat toggle on
                // the layout held in first.
                val point = value as SeatCoordinateDto
                val cell = (first.value as SeatLayoutEditing).cellAt(point)
                if (cell?.kind == "seat") {
                    val seat = (first.value as SeatLayoutEditing).cellAt(point)
                    // A point is toggled only if its cell is a reservable seat and is absent from
                    // the set in second; set plus and minus build a new set, so third always
                    // receives a new object.
                    if (seat != null && seat.reservable && !(second.value as Set<SeatCoordinateDto>).contains(point)) {
                        // Toggle the seat in the current selection.
                        third.value = if ((third.value as Set<SeatCoordinateDto>).contains(point)) {
                            (third.value as Set<SeatCoordinateDto>) - point
                        } else {
                            (third.value as Set<SeatCoordinateDto>) + point
                        }
                    }
                }
            }
        }
    }
}
