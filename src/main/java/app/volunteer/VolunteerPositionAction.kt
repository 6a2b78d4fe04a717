package app.volunteer

import cz.valrator.kontrola.data.VolunteerPositionDto

/** A position card's button: while signed up ([toggled]) it cancels, otherwise it picks the position. */
class VolunteerPositionAction(
    private val toggled: Boolean,
    private val onSelect: (Any?) -> Unit,
    private val position: VolunteerPositionDto,
    private val onCancel: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (toggled) onCancel() else onSelect(position)
    }
}
