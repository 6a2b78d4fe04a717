package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.PublicGalleryEventDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto
import kotlin.jvm.internal.Lambda

/**
 * Item content for a lazy list. `variant` 0 renders FleetVehicleDto rows with a checkbox, 1
 * renders PublicGalleryEventDto chips, and any other value renders PublicGalleryVehicleDto chips.
 * Items of another type fail the cast.
 */
class VehicleListItems(
    private val items: ArrayList<Any?>,
    private val selectedIdState: MutableState<String?>,
    private val variant: Int
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Record whether itemScope changed: 4 for changed, 2 for unchanged. Skip the check if the
        // caller already supplied those bits.
        if ((changed and 6) == 0) {
            dirty = changed or (if (!composer.changed(itemScope)) 2 else 4)
        }
        // Record whether index changed in bits 4-5: 32 for changed, 16 for unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (!composer.changed(index)) 16 else 32)
        }
        // Skip only when both parameters are known unchanged, which gives (dirty and 0x93) == 146.
        if (!((dirty and 0x93) != 146 || !composer.skipping)) {
            composer.skipToGroupEnd()
            return
        }
        when (variant) {
            0 -> {
                val vehicle = items[index] as FleetVehicleDto
                composer.startReplaceGroup(-826947385)
                // Row: checkbox followed by a column with the vehicle texts
                val rowModifier = Modifier.fillMaxWidth(1.0f)
                // This and the following calls expand an inline Row by hand. Every
                // startReusableNode must be matched by the endNode calls near the end, in reverse
                // order.
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val materializedRowModifier = composer.materializeModifier(rowModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                // On the first composition a new layout node is created. Later passes reuse the
                // existing node at this slot.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                // The composite key hash is pushed to the node only when it is new or different
                // from the remembered one. This avoids a redundant apply on each recomposition.
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composer.updateRememberedValue(rowKeyHash)
                    composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedRowModifier, ComposeUiNode.SetModifier)
                composer.startReplaceGroup(-1633490746)
                // The handler is rebuilt whenever the selection state or this vehicle instance
                // changes. Otherwise a stale closure over the old vehicle would stay remembered.
                val invalid = composer.changed(selectedIdState) or composer.changedInstance(vehicle)
                var onCheckedChange = composer.rememberedValue()
                if (invalid || onCheckedChange == Composer.Empty) {
                    onCheckedChange = CheckedChangeHandler(vehicle, selectedIdState, 2)
                    composer.updateRememberedValue(onCheckedChange)
                }
                composer.endReplaceGroup()
                // The checkbox is always drawn unchecked. Its checked flag does not read
                // selectedIdState.
                Checkbox(false, onCheckedChange as (Boolean) -> Unit, null, false, null, composer, 6, 60)
                val columnModifier = Modifier.padding(top = 8.dp)
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val materializedColumnModifier = composer.materializeModifier(columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedColumnModifier, ComposeUiNode.SetModifier)
                Text(
                    vehicle.registrationNumber, null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 196608, 0, 131038
                )
                Text(
                    vehicle.name, null, secondaryTextColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 384, 0, 131066
                )
                // The first endNode closes the column and the second closes the row.
                composer.endNode()
                composer.endNode()
                composer.endReplaceGroup()
            }

            1 -> {
                val event = items[index] as PublicGalleryEventDto
                composer.startReplaceGroup(1252871715)
                // A chip counts as selected when the stored id equals this event's id. A null
                // state selects nothing unless the id is also null.
                val selected = selectedIdState.value == event.id
                composer.startReplaceGroup(-1633490746)
                // This uses changed(event), which compares by equality. An equal event keeps the
                // remembered click handler.
                val invalid = composer.changed(selectedIdState) or composer.changed(event)
                var onClick = composer.rememberedValue()
                if (invalid || onClick == Composer.Empty) {
                    onClick = SelectionToggle(16, event, selectedIdState)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                FilterChip(
                    selected,
                    onClick as () -> Unit,
                    rememberComposableLambda(-559557261, true, EventChipLabel(event, 1), composer),
                    null, false, null, null, null, null, null, composer, 384, 4088
                )
                composer.endReplaceGroup()
            }

            else -> {
                val vehicle = items[index] as PublicGalleryVehicleDto
                composer.startReplaceGroup(-1102052539)
                val selected = selectedIdState.value == vehicle.id
                composer.startReplaceGroup(-1633490746)
                // The remembered toggle is rebuilt when the state holder or the vehicle differs by
                // equality.
                val invalid = composer.changed(selectedIdState) or composer.changed(vehicle)
                var onClick = composer.rememberedValue()
                if (invalid || onClick == Composer.Empty) {
                    onClick = SelectionToggle(15, vehicle, selectedIdState)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                FilterChip(
                    selected,
                    onClick as () -> Unit,
                    rememberComposableLambda(678927822, true, VehicleChipLabel(vehicle, 2), composer),
                    null, false, null, null, null, null, null, composer, 384, 4088
                )
                composer.endReplaceGroup()
            }
        }
    }
}
