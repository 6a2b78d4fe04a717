/*
 * Applies one string value to an input that actionKind selects, working as a one-argument editing
 * callback. Kinds 0 to 5 write into a JSON row or its service and question child objects. Kind 6
 * removes a layout block and renumbers the rest. Kinds 7 to 10 copy a TicketFieldDraft with one
 * field changed, 11 and 12 set a semantics description or HTML text, 13 to 15 remove or restack
 * layers, and any other kind drops a media item from a TicketLayoutState. The JSON, semantics and
 * view kinds change the input and return Unit; the others return a new value that the caller
 * keeps.
 */
package app.ui2

import android.text.Html
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class TicketLayoutAction(
    val value: String?,
    val actionKind: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (actionKind) {
            0 -> {
                val row = input as JsonObject
                JsonEditing.childObject(row, "service").addProperty("service_id", value)
                Unit
            }
            1 -> {
                val row = input as JsonObject
                val service = JsonEditing.childObject(row, "service")
                // A blank capacity is stored as JSON null rather than as empty text: "" gives null
                // and "50" gives the string "50".
                service.add("capacity", if (value!!.isBlank()) JsonNull.INSTANCE else JsonPrimitive(value))
                Unit
            }
            2 -> {
                val row = input as JsonObject
                row.addProperty("prefill", value)
                Unit
            }
            3 -> {
                val row = input as JsonObject
                JsonEditing.childObject(row, "service").addProperty("allowed_uses", value)
                Unit
            }
            4 -> {
                val row = input as JsonObject
                JsonEditing.childObject(row, "question").addProperty("text", value)
                Unit
            }
            5 -> {
                val row = input as JsonObject
                val question = JsonEditing.childObject(row, "question")
                // Text that is not a whole number becomes 0: "abc" gives 0 and "120" gives 120.
                question.addProperty("max_length", value!!.toIntOrNull() ?: 0)
                Unit
            }
            6 -> {
                val blocks = input as List<*>
                // Every block whose id equals the value is dropped, so blocks sharing that id all
                // go.
                var list: List<Any?> = blocks.filter { asmCommand.ui(it)["id"] != value }
                // Renumber the order of the remaining blocks separately for every breakpoint.
                for (targetId in listOf("desktop", "tablet", "mobile")) {
                    // Each breakpoint pass sorts by that breakpoint and writes the index back as
                    // the order, closing gaps. For example, desktop orders 0, 2, 3 left after
                    // removing order 1 become 0, 1, 2. The writes land in map copies, not in the
                    // input maps.
                    list = list.sortedWith(LayoutBlockComparator(targetId, 3)).mapIndexed { index, layer ->
                        val copy = asmCommand.ui(layer).toMutableMap()
                        val layout = asmCommand.ui(copy["layout"]).toMutableMap()
                        val layoutTarget = asmCommand.ui(layout[targetId]).toMutableMap()
                        layoutTarget["order"] = index
                        layout[targetId] = layoutTarget
                        copy["layout"] = layout
                        copy
                    }
                }
                list
            }
            7 -> {
                input as TicketFieldDraft
                input.copy(label = value)
            }
            8 -> {
                input as TicketFieldDraft
                input.copy(fieldKey = value)
            }
            9 -> {
                input as TicketFieldDraft
                input.copy(mapping = value)
            }
            10 -> {
                input as TicketFieldDraft
                // A null or non-numeric limit becomes null: "10" gives 10 and "ten" gives null.
                input.copy(limit = value?.toLongOrNull())
            }
            11 -> {
                (input as SemanticsPropertyReceiver).contentDescription = value.orEmpty()
                Unit
            }
            12 -> {
                val view = input as TextView
                view.text = Html.fromHtml(value, 0)
                Unit
            }
            13 -> {
                val row = input as JsonObject
                val layerId = value!!
                // A QR layer cannot be removed, and the throw comes before any change, so the row
                // is left as it was.
                if (BottomSheetDialog.findLayer(row, layerId).get("type").asString == "qr") {
                    throw IllegalArgumentException("QR vrstvu nelze odebrat.")
                }
                // The layer list is rebuilt without the named id and replaces the row's "layers"
                // entry as a whole.
                val layers = JsonArray()
                BottomSheetDialog.layerList(row)
                    .filter { it.get("id").asString != layerId }
                    .forEach { layers.add(it) }
                row.add("layers", layers)
                Unit
            }
            14 -> {
                val row = input as JsonObject
                // A step of -1 here and +1 below moves the named layer one place back or forward
                // in the stacking order.
                BottomSheetDialog.quantitySelector(row, value!!, -1)
                Unit
            }
            15 -> {
                val row = input as JsonObject
                BottomSheetDialog.quantitySelector(row, value!!, 1)
                Unit
            }
            else -> {
                // Without a document the document stays null, but the notice is still set.
                input as TicketLayoutState
                input.copy(
                    document = input.document?.copy(
                        media = input.document.media.filterNot { it.id == value },
                    ),
                    notice = "Soukrom\u00fd soubor smaz\u00e1n; nelze jej obnovit.",
                )
            }
        }
    }
}
