/*
 * Renders one form control for editing train requests or ticket templates, picking it by `index`
 * and binding it to a shared `MutableState`. Each control reads the current value from that state.
 * On change it writes back a new value built with `copy` on the same state object, so the caller
 * sees every edit through the state it passed in. `readOnly` locks the controls so they cannot
 * edit the value. Whoever builds an instance must pair each index with a state of the matching
 * value type, because the casts below depend on that pairing.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.RegularLineTrainRequest

/**
 * An instance is itself a composable function of one argument, so it can be passed wherever such a
 * lambda is expected. `readOnly` locks the controls, `state` is the value every control reads and
 * writes, and `index` picks which control is drawn. The suppression covers the casts from
 * `MutableState<*>` to concrete value types. Those casts are unchecked at runtime because of
 * generic erasure. A state holding the wrong type therefore fails only when its value is read as
 * that type, not at the cast.
 */
@Suppress("UNCHECKED_CAST")
internal class TrainRequestContent(
    private val readOnly: Boolean,
    private val state: MutableState<*>,
    val index: Int,
) : @Composable (Any) -> Unit {

    /**
     * Takes the arguments in the opposite order and fixes `index` at 0. Instances made this way
     * always draw the visibility chips and need a `RequestVisibility` state.
     */
    constructor(state: MutableState<*>, readOnly: Boolean) : this(readOnly, state, 0)

    /**
     * The opt-in is needed because `FilterChip` and `OutlinedTextField` are marked experimental in
     * Material 3.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(item: Any) {
        // The state holds a different value type depending on which item this content renders.
        val templateState = state as MutableState<TicketTemplateDraft>
        // The index picks the editor and fixes the value type the state must hold:
        // RequestVisibility for 0, RegularLineTrainRequest for 1, Boolean for 2, and TicketTemplateDraft
        // for every other index, including any unlisted one.
        when(index){
        // The published chip is always drawn. A second chip follows only when editing is allowed.
        0->{
                            // The chips write the enum directly, so selecting one deselects the
                            // other on the next recomposition. At most one chip appears selected
                            // at a time.
                            val visibility = state as MutableState<RequestVisibility>
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                // This chip sets no `enabled` flag, unlike every other control
                                // here that receives `readOnly`.
                                FilterChip(
                                    selected = visibility.value == RequestVisibility.PUBLISHED,
                                    onClick = { visibility.value = RequestVisibility.PUBLISHED },
                                    label = VisibilityChipContent.publishedLabel,
                                    leadingIcon = VisibilityChipContent.publishedIcon,
                                )
                                // When `readOnly` is true, the MINE chip is not drawn at all
                                // rather than shown disabled.
                                if (!readOnly) {
                                    FilterChip(
                                        selected = visibility.value == RequestVisibility.MINE,
                                        onClick = { visibility.value = RequestVisibility.MINE },
                                        label = VisibilityChipContent.mineLabel,
                                    )
                                }
                            }}
        // Every field in this branch replaces the whole request with a `copy` that changes one
        // property. Each lambda reads `request.value` at call time, so an edit always builds on
        // the latest value.
        1->{
            val request = state as MutableState<RegularLineTrainRequest>
            // Reservation capacity goes through an optional number editor, so its stored value may
            // be absent. The other numbers are plain integers.
            RegularLineEditor.optionalNumberField(
            value = request.value.reservationCapacity,
            enabled = !readOnly,
            onValueChange = { value -> request.value = request.value.copy(reservationCapacity = value) },
        )
            // The three integer editors take label, current value, enabled flag and a trailing
            // change lambda, in that order.
            RegularLineEditor.intField("Maximum míst na jednu rezervaci", request.value.maxTicketsPerReservation, !readOnly,) { value -> request.value = request.value.copy(maxTicketsPerReservation = value) }
            RegularLineEditor.intField("Platnost před odjezdem (min)", request.value.ticketValidFromOffsetMinutes, !readOnly, ) { value -> request.value = request.value.copy(ticketValidFromOffsetMinutes = value) }
            RegularLineEditor.intField("Platnost po dojezdu (min)", request.value.ticketValidUntilOffsetMinutes, !readOnly, ) { value -> request.value = request.value.copy(ticketValidUntilOffsetMinutes = value)}
            // Turning this off leaves `reservationsOpen` as it was stored. It only disables the
            // next checkbox.
            RegularLineEditor.checkboxRow("Povolit rezervace na lince", request.value.reservationsEnabled, !readOnly) { value -> request.value = request.value.copy(reservationsEnabled = value) }
            // This checkbox can be changed only while editing is allowed and `reservationsEnabled`
            // is true. Example: with `readOnly` false and `reservationsEnabled` false, the enabled
            // flag is `true && false`, which is false.
            RegularLineEditor.checkboxRow("Právě přijímat rezervace na tomto spoji", request.value.reservationsOpen, !readOnly && request.value.reservationsEnabled) { value -> request.value = request.value.copy(reservationsOpen = value) }
            RegularLineEditor.checkboxRow("Nabídnout přímou podporu spolku", request.value.supportEnabled, !readOnly) { value -> request.value = request.value.copy(supportEnabled = value) }
            // `isPublished` is edited here on the request itself, separately from the visibility
            // enum edited under index 0.
            RegularLineEditor.checkboxRow("Zveřejnit tento spoj", request.value.isPublished, !readOnly) { value -> request.value = request.value.copy(isPublished = value) }
        }
        // Two chips over one `Boolean` state, one for false and one for true. Exactly one of them
        // is selected for any stored value.
        2->{
            val toggle = state as MutableState<Boolean>

                                            // Both chips honour `readOnly` through `enabled`. In
                                            // read-only mode they still show the current value but
                                            // cannot change it.
                                            FilterChip(
                                                selected = !toggle.value,
                                                onClick = { toggle.value = false },
                                                label = ToggleChipContent.offLabel,
                                                enabled = !readOnly,
                                            )
                                            FilterChip(
                                                selected = toggle.value,
                                                onClick = { toggle.value = true },
                                                label = ToggleChipContent.onLabel,
                                                enabled = !readOnly,
                                            )
        }
        3->{
            // This shares dateSafetyConfirmed with index 8, so checking it here also checks the
            // box shown there.
            TemplateEditor.confirmationCheckbox(
                label = "Zkontroloval jsem podklad pro všechny termíny; neobsahuje pevné datum",
                checked = templateState.value.dateSafetyConfirmed,
                enabled = !readOnly,
                onCheckedChange =  { templateState.value = templateState.value.copy(dateSafetyConfirmed = it) },
            )}
        // Indexes 4 to 7, 9 and 10 each toggle one print flag of the template through
        // `elementToggle`. Each writes only its own flag.
        4->{
            TemplateEditor.elementToggle(
                label = "Typ jízdenky a cena",
                checked = templateState.value.printTicketType,
                enabled = !readOnly,
                onCheckedChange =  { templateState.value = templateState.value.copy(printTicketType = it) },
            )}
        5->{
            TemplateEditor.elementToggle(
                label = "Nouzový kód",
                checked = templateState.value.printBackupCode,
                enabled = !readOnly,
                onCheckedChange =  { templateState.value = templateState.value.copy(printBackupCode = it) },
            )}
        6->{
            TemplateEditor.elementToggle(
                label = "Interval platnosti",
                checked = templateState.value.printValidity,
                enabled = !readOnly,
                onCheckedChange =  { templateState.value = templateState.value.copy(printValidity = it) },
            )}
        7->{
            TemplateEditor.elementToggle(
                label = "Datum jízdy",
                checked = templateState.value.printRideDate,
                enabled = !readOnly,
                onCheckedChange =  { templateState.value = templateState.value.copy(printRideDate = it) },
            )}
        // Changing this box changes the box under index 3 as well, since both write the same
        // field.
        8->{
            TemplateEditor.confirmationCheckbox(
                label = "Podklad neobsahuje jiné pevné datum",
                checked = templateState.value.dateSafetyConfirmed,
                enabled = !readOnly,
                onCheckedChange =  { templateState.value = templateState.value.copy(dateSafetyConfirmed = it) },
            )}
        9->{
            TemplateEditor.elementToggle(
                label = "Název akce",
                checked = templateState.value.printEventTitle,
                enabled = !readOnly,
                onCheckedChange =  { templateState.value = templateState.value.copy(printEventTitle = it) },
            )}
        10->{
            TemplateEditor.elementToggle(
                label = "Malý jízdní řád",
                checked = templateState.value.printTimetable,
                enabled = !readOnly,
                onCheckedChange =  { templateState.value = templateState.value.copy(printTimetable = it) },
            )}
        // The swatch is a fixed 34 dp square, and the text field takes all remaining width through
        // `weight(1f)`. The swatch stays visible however long the typed value gets.
        11->{
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Color swatch; falls back to a dark color when the text is not a valid color.
                Box(
                    modifier = Modifier
                        .size(34.dp)
                        .background(runCatching { Color(android.graphics.Color.parseColor(templateState.value.textColor)) }.getOrElse { Color(0xFF111827) })
                        .border(1.dp, TemplateEditor.swatchBorderColor)
                )
                // The raw text is stored without validation, so textColor may hold an unparseable
                // value that only the swatch guards against.
                OutlinedTextField(
                    value =  templateState.value.textColor,
                    onValueChange =  { templateState.value = templateState.value.copy(textColor = it) },
                    modifier = Modifier.weight(1f),
                    enabled = !readOnly,
                    label = TextFieldLabels.colorLabel,
                    singleLine = true,
                )
            }}
        // Indexes 12 to 18 place template elements with `placementSliders`. The callback delivers
        // position and scale together, and one `copy` sets all three fields. Example: a callback
        // of (0.2, 0.3, 0.1) sets `qrX` to 0.2, `qrY` to 0.3 and `qrSize` to 0.1 in a single write
        // to the state.
        12->{
            // The QR code gets a scale range up to 0.5. The text elements under 13 to 17 use 0.05
            // to 1, and the timetable under 18 uses 0.08 to 1.
            TemplateEditor.placementSliders(
                title = "QR kód",
                x = templateState.value.qrX,
                y = templateState.value.qrY,
                scale = templateState.value.qrSize,
                range = 0.05f..0.5f,
                enabled = !readOnly,
                onChange ={x:Double,y:Double,scale:Double ->templateState.value = templateState.value.copy(qrX = x, qrY = y, qrSize = scale)}
            )}
        13->{
            // Here the third slider value is stored as `textWidth`, so for text elements the scale
            // is a width, not a square size.
            TemplateEditor.placementSliders(
                title = "Typ a cena",
                x = templateState.value.textX,
                y = templateState.value.textY,
                scale = templateState.value.textWidth,
                range = 0.05f..1f,
                enabled = !readOnly,
                onChange ={x:Double,y:Double,scale:Double ->templateState.value = templateState.value.copy(textX = x, textY = y, textWidth = scale)}
            )}
        14->{
            TemplateEditor.placementSliders(
                title = "Nouzový kód",
                x = templateState.value.codeX,
                y = templateState.value.codeY,
                scale = templateState.value.codeWidth,
                range = 0.05f..1f,
                enabled = !readOnly,
                onChange ={x:Double,y:Double,scale:Double ->templateState.value = templateState.value.copy(codeX = x, codeY = y, codeWidth = scale)}
            )}
        15->{
            TemplateEditor.placementSliders(
                title = "Platnost",
                x = templateState.value.validityX,
                y = templateState.value.validityY,
                scale = templateState.value.validityWidth,
                range = 0.05f..1f,
                enabled = !readOnly,
                onChange ={x:Double,y:Double,scale:Double ->templateState.value = templateState.value.copy(validityX = x, validityY = y, validityWidth = scale)}
            )}
        16->{
            TemplateEditor.placementSliders(
                title = "Datum",
                x = templateState.value.dateX,
                y = templateState.value.dateY,
                scale = templateState.value.dateWidth,
                range = 0.05f..1f,
                enabled = !readOnly,
                onChange ={x:Double,y:Double,scale:Double ->templateState.value = templateState.value.copy(dateX = x, dateY = y, dateWidth = scale)}
            )}
        17->{
            TemplateEditor.placementSliders(
                title = "Název akce",
                x = templateState.value.eventTitleX,
                y = templateState.value.eventTitleY,
                scale = templateState.value.eventTitleWidth,
                range = 0.05f..1f,
                enabled = !readOnly,
                onChange ={x:Double,y:Double,scale:Double ->templateState.value = templateState.value.copy(eventTitleX = x, eventTitleY = y, eventTitleWidth = scale)}
            )}
        // The timetable is the only element with both a width and a separate height. Its two
        // editors are stacked in a column 8 dp apart.
        18->{
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {

                TemplateEditor.placementSliders(
                    title = "Jízdní řád",
                    x = templateState.value.timetableX,
                    y = templateState.value.timetableY,
                    scale = templateState.value.timetableWidth,
                    range = 0.08f..1f,
                    enabled = !readOnly,
                    onChange ={x:Double,y:Double,scale:Double ->templateState.value = templateState.value.copy(timetableX = x, timetableY = y, timetableWidth = scale)}
                )


                // The height has its own slider and callback. Changing it leaves `timetableX`,
                // `timetableY` and `timetableWidth` untouched, and it uses the same 0.08 to 1
                // range as the width.
                TemplateEditor.sizeSlider(
                    title = "Výška jízdního řádu",
                    value = templateState.value.timetableHeight,
                    range = 0.08f..1f,

                    enabled = !readOnly,
                    onChange ={height:Double ->templateState.value = templateState.value.copy(timetableHeight = height)}
                )
            }
        }
        else->{
                                                    // Any index outside 0 to 18 falls through to the
                                                    // template name field and so needs a TicketTemplateDraft
                                                    // state.
                                                    OutlinedTextField(
                                                        value = templateState.value.name,
                                                        onValueChange =  { templateState.value = templateState.value.copy(name = it) },
                                                        modifier = Modifier.fillMaxWidth(),
                                                        enabled = !readOnly,
                                                        label = TextFieldLabels.nameLabel,
                                                        singleLine = true,
                                                    )
        }
        }
    }
}
