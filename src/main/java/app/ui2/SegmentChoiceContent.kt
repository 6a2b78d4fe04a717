/*
 * Builds the reservation status picker as a single-choice segmented row. Kind 1 calls
 * ReservationStatusPicker, which opens a SingleChoiceSegmentedButtonRow and inside it invokes a
 * kind-0 instance with that row as scope; kind 0 then emits one button per ReservationStatus. The
 * enabled flag is flipped twice on the way: kind 1 passes !enabled as disabled and the picker
 * passes !disabled back, so enabled = true reaches kind 0 as true.
 */
package app.ui2

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.remember

class SegmentChoiceContent private constructor(
    val kind: Int,
    val option: ReservationStatus,
    val onSelect: (Any?) -> Unit,
    val enabled: Boolean,
) : Function3<Any?, Any?, Any?, Unit> {
    constructor(option: ReservationStatus, onSelect: (Any?) -> Unit, enabled: Boolean) : this(0, option, onSelect, enabled)
    constructor(option: ReservationStatus, enabled: Boolean, onSelect: (Any?) -> Unit) : this(1, option, onSelect, enabled)

    /**
     * arg0 is the row scope and is read only by kind 0; arg1 is the Composer; arg2 is not read.
     */
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?) = composeIn(arg1 as androidx.compose.runtime.Composer) {
        when (kind) {
            0 -> {
                val scope = arg0 as SingleChoiceSegmentedButtonRowScope
                // One segment per status; only the outer segments keep their rounded corners.
                ReservationStatus.entries.forEachIndexed { index, status ->
                    scope.SegmentedButton(
                        selected = option == status,
                        onClick = remember(onSelect, status) {
                            // The runner is remembered per onSelect and status pair, then wrapped
                            // in a no-argument lambda for onClick.
                            UiActionRunner(10, onSelect, status)
                        }.let { runner -> { runner() } },
                        shape = SegmentedButtonDefaults.itemShape(
                            index = index,
                            count = ReservationStatus.entries.size,
                        ),
                        enabled = enabled,
                        label = { DtoContentLambda(16, status).invoke(androidx.compose.runtime.currentComposer, 0) },
                    )
                }
            }

            else -> {
                ReservationStatusPicker(option, !enabled, onSelect, null)
            }
        }
    }
}

/**
 * The status choice (SegmentChoiceContent kind 1): one segmented button per status in a row (kind 0), [option]
 * picked, [onSelect] given the one tapped; [disabled] greys them. [modifier] is not read (its caller passes none).
 */
@Suppress("UNUSED_PARAMETER")
@androidx.compose.runtime.Composable
internal fun ReservationStatusPicker(option: ReservationStatus, disabled: Boolean, onSelect: (Any?) -> Unit, modifier: Any?) {
    androidx.compose.material3.SingleChoiceSegmentedButtonRow {
        // The trailing 0 lands in arg2, which invoke ignores.
        SegmentChoiceContent(option, onSelect, !disabled).invoke(this, androidx.compose.runtime.currentComposer, 0)
    }
}
