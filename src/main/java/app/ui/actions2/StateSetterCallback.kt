/*
 * Stores p1 into targetState after casting it to the type that kind selects: the organization DTO
 * for kind 11, opportunity for 12 to 14 and 18, managed ban for 15, application for 19, and String
 * for any other kind.
 */
package app.ui.actions2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.VolunteerApplicationDto
import cz.valrator.kontrola.data.VolunteerManagedBanDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto

internal class StateSetterCallback(
    private val kind: Int,
    private val targetState: MutableState<Any?>
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // A null or wrongly typed p1 makes the cast throw before anything is stored; kind 15
            // given a String, for example, leaves targetState unchanged.
            11 -> targetState.value = p1 as VolunteerOrganizationDto
            12, 13, 14, 18 -> targetState.value = p1 as VolunteerOpportunityDto
            15 -> targetState.value = p1 as VolunteerManagedBanDto
            19 -> targetState.value = p1 as VolunteerApplicationDto
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 16, 17, 20, 21, 22, 23, 24, 25, 26, 27, 28 ->
                targetState.value = p1 as String
            else -> targetState.value = p1 as String
        }
    }
}
