/*
 * A no-argument action whose kind picks the work. Kind 0 appends a new text element to the layout
 * held in editorState. Every other kind passes all six states to a MainScreenContent2 reset
 * helper: kind 1 goes to resetFormState and the rest to resetPendingRequest. The states are cast
 * to List<StudioAssetDto>, String and JsonObject, so a value of another type fails at run time.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import studio.design.CreativeLayouts
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.StudioAssetDto

class TextAssetBuilder(
    val kind: Int,
    val assets: MutableState<Any?>,
    val assetIdState: MutableState<Any?>,
    val editorState: MutableState<Any?>,
    val textState: MutableState<Any?>,
    val contextState: MutableState<Any?>,
    val requestState: MutableState<Any?>
) : () -> Unit
{
    override fun invoke() {
        when (kind) {
            0 -> {
                // Adds a text element, using the selected font asset when it is a ready WOFF2 font.
                var firstOrNull = (assets.value as List<StudioAssetDto>).firstOrNull {
                    it.id == assetIdState.value as String &&
                        it.status == "ready" &&
                        it.mediaType == "font/woff2"
                }
                // With no layout loaded, requireNotNull throws IllegalArgumentException before
                // anything is built.
                val layout = requireNotNull(editorState.value as JsonObject?)
                val text = textState.value as String
                // Each normalized field falls back on its own, so a font with only a family still
                // gets weight 700 and style normal.
                val normalizedTextFamily = firstOrNull?.normalized?.fontFamily ?: "Arial"
                val fontAssetId = firstOrNull?.id
                val normalizedTextWeight = firstOrNull?.normalized?.fontWeight ?: 700
                val normalizedTextStyle = firstOrNull?.normalized?.fontStyle ?: "normal"
                // Whitespace-only input becomes the placeholder text, so the element never holds
                // empty text.
                var normalizedTextContent = text.trim()
                if (normalizedTextContent.isBlank()) {
                    normalizedTextContent = "Nový text"
                }
                val jsonObject2 = JsonObject()
                // The defaults Arial, 700 and normal all pass, so these checks can fail only on a
                // font asset's normalized values.
                require(!normalizedTextFamily.isBlank() && normalizedTextFamily.length <= 128)
                require(normalizedTextWeight in setOf(400, 500, 600, 700))
                require(normalizedTextStyle in setOf("normal", "italic"))

                val sheetDimensions = CreativeLayouts.dimensions(layout)
                val hVar = sheetDimensions.first.toDouble()
                val hVar2 = sheetDimensions.second.toDouble()
                jsonObject2.addProperty("id", CreativeLayouts.newId("text"))
                jsonObject2.addProperty("type", "text")
                // Placement is proportional to the sheet. For 1080 x 1920, x = 108, y = 230.4 and
                // width = 756.
                jsonObject2.addProperty("x", 0.1 * hVar)
                val top = hVar2 * 0.12
                jsonObject2.addProperty("y", top)
                jsonObject2.addProperty("width", 0.7 * hVar)
                // Height reuses the top offset but never drops below 72. A sheet 500 high gives
                // top 60 and height 72.
                jsonObject2.addProperty("height", Math.max(72.0, top))
                jsonObject2.addProperty("text", normalizedTextContent)
                jsonObject2.addProperty("fontFamily", normalizedTextFamily)
                if (fontAssetId != null) {
                    jsonObject2.addProperty("fontAssetId", fontAssetId)
                }
                // Font size has a floor of 28. A width of 1080 gives 48.6, while a width of 400
                // gives 18, which is raised to 28.
                val fontSize = 0.045 * hVar
                jsonObject2.addProperty("fontSize", Math.max(28.0, fontSize))
                jsonObject2.addProperty("fontWeight", normalizedTextWeight)
                jsonObject2.addProperty("fontStyle", normalizedTextStyle)
                jsonObject2.addProperty("fill", "#172033")
                jsonObject2.addProperty("align", "left")
                jsonObject2.addProperty("lineHeight", 1.1)
                var xElement2 = layout.get("version")
                // Version 2 layouts also carry the text as styled runs.
                if (xElement2 != null && xElement2.asInt == 2) {
                    // The single run repeats the element's text and font fields, so changes to one
                    // set must be mirrored in the other.
                    var array2 = JsonArray()
                    var jsonObject3 = JsonObject()
                    jsonObject3.addProperty("text", normalizedTextContent)
                    jsonObject3.addProperty("fontFamily", normalizedTextFamily)
                    if (fontAssetId != null) {
                        jsonObject3.addProperty("fontAssetId", fontAssetId)
                    }
                    jsonObject3.addProperty("fontSize", Math.max(28.0, fontSize))
                    jsonObject3.addProperty("fontWeight", normalizedTextWeight)
                    jsonObject3.addProperty("fontStyle", normalizedTextStyle)
                    jsonObject3.addProperty("fill", "#172033")
                    array2.add(jsonObject3)
                    jsonObject2.add("runs", array2)
                }
                // The element goes into a deep copy, so the layout still held by editorState stays
                // unchanged until updateSelection receives the copy.
                val valueHolder = layout.deepCopy()
                CreativeLayouts.elements(valueHolder).add(jsonObject2)
                AiSettingsScreens.updateSelection(
                    editorState,
                    contextState,
                    requestState,
                    valueHolder
                )
            }

            1 -> {
                MainScreenContent2.resetFormState(
                    assets.typed(),
                    assetIdState.typed(),
                    editorState.typed(),
                    textState.typed(),
                    contextState.typed(),
                    requestState.typed()
                )
            }

            2 -> {
                MainScreenContent2.resetPendingRequest(
                    assets.typed(),
                    assetIdState.typed(),
                    editorState.typed(),
                    textState.typed(),
                    contextState.typed(),
                    requestState.typed()
                )
            }

            3 -> {
                MainScreenContent2.resetPendingRequest(
                    assets.typed(),
                    assetIdState.typed(),
                    editorState.typed(),
                    textState.typed(),
                    contextState.typed(),
                    requestState.typed()
                )
            }

            else -> {
                MainScreenContent2.resetPendingRequest(
                    assets.typed(),
                    assetIdState.typed(),
                    editorState.typed(),
                    textState.typed(),
                    contextState.typed(),
                    requestState.typed()
                )
            }
        }
    }

}
