/*
 * Renders editors that hold no state of their own and write every change straight into
 * MutableState holders owned by the caller, so the caller keeps the edit buffer and composition
 * only reads and assigns values. EditorContent builds a layer property form whose sections depend
 * on the item's "type" string and hands all field holders to a save action. PrintDocumentItem
 * adapts a set of holders to PrintDocumentEditor by passing current values, setter lambdas and
 * remembered action objects. Click handlers are wrapped in remember so each one is rebuilt only
 * when a holder or collaborator in its key list changes, not on every recomposition.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioAssetDto
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import kotlinx.coroutines.CoroutineScope
import studio.design.ShapeSpec

/**
 * Reads each holder's value during composition, so any assignment from a field recomposes the form
 * with the new text.
 */
@Composable
fun EditorContent(
    item: JsonObject,
    content: MutableState<String>,
    colorValue: MutableState<String>,
    fontSize: MutableState<String>,
    fontAssetId: MutableState<String?>,
    fontFamily: MutableState<String?>,
    source: List<StudioAssetDto>,
    handler: (ShapeSpec) -> Unit,
    xValue: MutableState<String>,
    yValue: MutableState<String>,
    widthValue: MutableState<String>,
    heightValue: MutableState<String>,
    rotationValue: MutableState<String>,
    opacityValue: MutableState<String>,
    visible: MutableState<Boolean>,
    locked: MutableState<Boolean>,
    fontWeight: MutableState<Int>,
    fontStyle: MutableState<String>,
    canSave: Boolean,
) {
    Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text("Vlastnosti vrstvy", style = MaterialTheme.typography.titleMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Coordinates and sizes are kept as raw strings with no parsing or validation, so
            // input such as "1,5" or "abc" is stored exactly as typed.
            PropertyTextField("X", xValue.value, { xValue.value = it }, Modifier.weight(1f))
            PropertyTextField("Y", yValue.value, { yValue.value = it }, Modifier.weight(1f))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            PropertyTextField("Šířka", widthValue.value, { widthValue.value = it }, Modifier.weight(1f))
            PropertyTextField("Výška", heightValue.value, { heightValue.value = it }, Modifier.weight(1f))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            PropertyTextField("Otočení", rotationValue.value, { rotationValue.value = it }, Modifier.weight(1f))
            // The label advertises a 0–1 range, but the field accepts any text and nothing here
            // clamps it.
            PropertyTextField("Krytí 0–1", opacityValue.value, { opacityValue.value = it }, Modifier.weight(1f))
        }
        // Only "text" and "qr" items get a content field, and its label is built from the item.
        // Any other type value, "shape" included, hides it.
        if (setOf("text", "qr").contains(jsonString(item, "type"))) {
            OutlinedTextField(
                value = content.value,
                onValueChange = { content.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { ContentFieldLabel(item) },
            )
        }
        // The color field covers "text", "shape" and "qr"; every other type gets no color input.
        if (setOf("text", "shape", "qr").contains(jsonString(item, "type"))) {
            OutlinedTextField(
                value = colorValue.value,
                onValueChange = { colorValue.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { ColorFieldLabel() },
            )
        }
        // Font controls exist only for text layers.
        if (jsonString(item, "type") == "text") {
            PropertyTextField("Velikost písma", fontSize.value, { fontSize.value = it }, Modifier.fillMaxWidth())
            Text("Písmo")
            // The default chip counts as selected whenever no font asset is chosen. Its action is
            // remembered against the two holders it receives.
            FilterChip(
                selected = fontAssetId.value == null,
                onClick = remember(fontAssetId, fontFamily) { ResetFontAction(fontAssetId, fontFamily, 15) },
                label = { DefaultFontChipLabel() },
            )
            // Only uploaded fonts that finished processing and carry a family name
            val fonts = source.filter { dto ->
                dto.status == "ready" &&
                    dto.mediaType == "font/woff2" &&
                    dto.normalized?.fontFamily?.isBlank() == false
            }
            // With no qualifying fonts, only the default chip shows. Each asset chip is selected
            // when its id equals the stored asset id. Its action is remembered inside the loop, so
            // each position in the list keeps its own cached action, and that action is rebuilt
            // when the dto at that position changes.
            for (dto in fonts) {
                FilterChip(
                    selected = fontAssetId.value == dto.id,
                    onClick = remember(fontAssetId, dto, fontFamily, fontWeight, fontStyle) {
                        SelectFontAssetAction(dto, fontAssetId, fontFamily, fontWeight, fontStyle, 3)
                    },
                    label = { FontAssetChipLabel(dto) },
                )
            }
            // Weight and style apply only to the built-in font
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Weight chips are disabled while a font asset is selected. The stored weight is
                // kept, not reset, so it shows again once the default font is restored.
                for (weight in listOf(400, 500, 600, 700)) {
                    FilterChip(
                        selected = fontWeight.value == weight,
                        onClick = { fontWeight.value = weight },
                        label = { Text(weight.toString()) },
                        enabled = fontAssetId.value == null,
                    )
                }
            }
            // Style chips follow the same rule: the stored value is "normal" or "italic", and the
            // Czech text is only the chip label.
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                for ((style, label) in listOf("normal" to "Normální", "italic" to "Kurzíva")) {
                    FilterChip(
                        selected = fontStyle.value == style,
                        onClick = { fontStyle.value = style },
                        label = { Text(label) },
                        enabled = fontAssetId.value == null,
                    )
                }
            }
        }
        // Visibility and lock flags are written directly with no further checks.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = visible.value, onCheckedChange = { visible.value = it })
            Text("Viditelná")
            Checkbox(checked = locked.value, onCheckedChange = { locked.value = it })
            Text("Zamčená")
        }
        // The key list holds every holder and the handler passed to the action, so replacing any
        // of them, for example a new handler lambda from the parent, produces a new save action.
        // The button's only gate is canSave; the field contents are not checked here.
        Button(
            onClick = remember(
                handler, xValue, yValue, widthValue, heightValue, rotationValue, opacityValue, visible, locked,
                content, colorValue, fontSize, fontFamily, fontAssetId, fontWeight, fontStyle,
            ) {
                SaveLayerAction(
                    handler, xValue, yValue, widthValue, heightValue, rotationValue, opacityValue, visible, locked,
                    content, colorValue, fontSize, fontFamily, fontAssetId, fontWeight, fontStyle, 0,
                )
            },
            enabled = canSave,
        ) {
            SaveLayerButtonLabel()
        }
    }
}

/**
 * Adapts the caller's holders to PrintDocumentEditor. The editor gets plain values plus callbacks,
 * and every write goes back through a holder.
 */
@Composable
fun PrintDocumentItem(
    document: StudioPrintDocumentDto,
    enabled: Boolean,
    name: MutableState<String>,
    secondName: MutableState<String>,
    thirdValue: MutableState<String>,
    fourthValue: MutableState<String>,
    fifthValue: MutableState<String>,
    sixthValue: MutableState<String>,
    seventhValue: MutableState<String>,
    selection: MutableState<Set<*>>,
    scope: CoroutineScope,
    repository: CreativeStudioRepository,
    launcher: ActivityResultLauncher<Any?>,
    preview: MutableState<Bitmap?>,
    flag: MutableState<Boolean>,
    busy: MutableState<*>,
    status: MutableState<*>,
    extraState: MutableState<*>,
    lastState: MutableState<*>,
) {
    // Arguments are positional, so their order must match PrintDocumentEditor's parameters, and
    // swapping two of the String setters would still compile but wire the wrong field. Interaction
    // is allowed only when enabled is true and isBusy reports the busy holder as not busy.
    PrintDocumentEditor(
        document,
        name.value,
        secondName.value,
        thirdValue.value,
        fourthValue.value,
        fifthValue.value,
        sixthValue.value,
        seventhValue.value,
        selection.value,
        preview.value,
        flag.value,
        enabled && !isBusy(busy),
        { name.value = it },
        remember(name, secondName, document) { DocumentFieldChange(document, secondName, name, 0) },
        { thirdValue.value = it },
        { fourthValue.value = it },
        { fifthValue.value = it },
        { sixthValue.value = it },
        { seventhValue.value = it },
        { selection.value = it },
        remember(secondName, scope, repository, document) {
            // Builds an action from the scope, repository and document that shares the busy,
            // status, extraState and lastState holders with the other actions.
            DocumentAction(scope, secondName, busy, repository, document, status, extraState, lastState)
        },
        remember(launcher) { LauncherLambda(launcher, 20) },
        remember(
            scope, document, repository, name, secondName, thirdValue, fourthValue, fifthValue, sixthValue,
            seventhValue, selection, preview, flag,
        ) {
            // The update action gets every field holder, the selection, preview and flag, so it
            // can read the whole form and write its results back into the same holders.
            DocumentUpdateAction(
                scope, busy, lastState, document, repository, name, secondName, thirdValue, fourthValue,
                fifthValue, sixthValue, seventhValue, selection, status, preview, flag, extraState,
            )
        },
        remember(document, scope, repository, preview, flag) {
            // A second DocumentAction overload takes the preview and flag holders instead of
            // secondName.
            DocumentAction(document, scope, busy, repository, status, preview, flag, lastState)
        },
        { flag.value = it },
        remember(document, scope, repository, preview, flag) {
            // The two export actions are built identically and differ only in their last argument.
            // They share busy and status with the other actions.
            DocumentExportAction(document, scope, busy, repository, status, preview, flag, extraState, lastState, 1)
        },
        remember(document, scope, repository, preview, flag) {
            DocumentExportAction(document, scope, busy, repository, status, preview, flag, extraState, lastState, 2)
        },
    )
}
