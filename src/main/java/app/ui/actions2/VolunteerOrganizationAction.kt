package app.ui.actions2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.VolunteerOrganizationDto

/**
 * Click handler of a volunteer organization's dropdown entry: closes the menu (the state holds its
 * expanded flag) and passes the organization to the select callback.
 */
class VolunteerOrganizationAction(
    private val volunteerOrganization: (Any?) -> Unit,
    private val item: VolunteerOrganizationDto,
    private val state: MutableState<Any?>,
    private val tag: Int,
) : () -> Unit {
    override fun invoke() {
        state.value = false
        volunteerOrganization(item)
    }
}
