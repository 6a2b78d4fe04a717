/*
 * One class with two roles, chosen by kind. The list constructor sets kind 0 and adds one
 * LazyListScope row per volunteer position. The tap constructor sets kind 1 and handles a tap on a
 * single position. invoke casts p1 to the type its kind expects, so the wrong argument throws
 * ClassCastException. Fields the other role does not use stay null, and the !! calls would throw
 * if the wrong constructor were used.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import cz.valrator.kontrola.data.VolunteerPositionDto
import cz.valrator.kontrola.data.VolunteerProfileDto

@Suppress("TooGenericExceptionCaught", "TooGenericExceptionThrown", "LongMethod")
class VolunteerPositionsContent(
    private val kind: Int,
    private val enabled: Boolean,
    private val confirmed: Boolean,
    private val profileState: MutableState<VolunteerProfileDto?>,
    private val items: ArrayList<VolunteerPositionDto>? = null,
    private val selected: List<VolunteerPositionDto>? = null,
    private val onSelect: ((VolunteerPositionDto) -> Unit)? = null,
    private val onConfirm: (() -> Unit)? = null,
    private val selectedState: MutableState<Boolean>? = null,
    private val state: MutableState<VolunteerPositionDto?>? = null,
) : Function1<Any?, Unit> {
    /**
     * The list role: onConfirm, selectedState and state stay null.
     */
    constructor(
        items: ArrayList<VolunteerPositionDto>,
        enabled: Boolean,
        selected: List<VolunteerPositionDto>,
        confirmed: Boolean,
        onSelect: (VolunteerPositionDto) -> Unit,
        profileState: MutableState<VolunteerProfileDto?>,
    ) : this(0, enabled, confirmed, profileState, items, selected, onSelect)

    /**
     * The tap role: items, selected and onSelect stay null.
     */
    constructor(
        enabled: Boolean,
        confirmed: Boolean,
        onConfirm: () -> Unit,
        profileState: MutableState<VolunteerProfileDto?>,
        selectedState: MutableState<Boolean>,
        state: MutableState<VolunteerPositionDto?>,
    ) : this(1, enabled, confirmed, profileState, null, null, null, onConfirm, selectedState, state)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as LazyListScope
                val items = items!!
                // Rows have no keys, so Compose tracks them by position, and each row gets its
                // index into items.
                scope.items(items.size, key = null, contentType = { null }) { index ->
                    ChoiceItemContent(items, enabled, selected!!, confirmed, onSelect!!, profileState, index)
                }
            }
            else -> {
                val item = p1 as VolunteerPositionDto
                when {
                    // Unless both enabled and confirmed are true, the tap runs onConfirm and does
                    // not select. For example, enabled = true with confirmed = false calls
                    // onConfirm.
                    !enabled || !confirmed -> onConfirm!!.invoke()
                    // Without a loaded profile, the tap only raises selectedState and does not
                    // store the item.
                    profileState.value == null -> selectedState!!.value = true
                    else -> state!!.value = item
                }
            }
        }
    }
}
