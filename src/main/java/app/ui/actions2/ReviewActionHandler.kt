/*
 * Adapts a single-argument callback into one of two volunteer application actions, chosen by kind
 * when the handler is built. Kind 0 treats the argument as a review request and launches
 * reviewVolunteerApplication, and any other kind treats it as a no-show reason and launches
 * markVolunteerNoShow. Both receive the same captured organization, application, callbacks and
 * state holders, plus the scope itself.
 */
package app.ui.actions2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerApplicationDto
import cz.valrator.kontrola.data.VolunteerCoordinationDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import cz.valrator.kontrola.data.VolunteerReviewRequest
import kotlinx.coroutines.launch

/**
 * Implements Function1<Any, Unit>, so an instance can be passed wherever a (Any) -> Unit callback
 * is expected.
 */
internal class ReviewActionHandler(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val application: M131Application,
    private val organization: VolunteerOrganizationDto,
    private val volunteerApplication: VolunteerApplicationDto,
    private val onSuccess: (String) -> Unit,
    private val label: (String) -> Unit,
    private val busyState: MutableState<VolunteerApplicationDto?>,
    private val listState: MutableState<Boolean>,
    private val opportunity: VolunteerOpportunityDto,
    private val resultState: MutableState<List<VolunteerApplicationDto>?>,
    private val errorState: MutableState<List<VolunteerCoordinationDto>?>,
    private val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // A value of any other type throws ClassCastException here, before a coroutine is
                // started.
                val request = value as VolunteerReviewRequest
                // invoke returns at once, and the review runs later in a coroutine on the captured
                // scope.
                scope.launch {
                    reviewVolunteerApplication(
                        application,
                        organization,
                        volunteerApplication,
                        request,
                        onSuccess,
                        label,
                        busyState,
                        scope,
                        listState,
                        opportunity,
                        resultState,
                        errorState,
                    )
                }
            }

            else -> {
                // Every kind other than 0, negative values included, lands here and expects a
                // String reason.
                val reason = value as String
                scope.launch {
                    markVolunteerNoShow(
                        application,
                        organization,
                        volunteerApplication,
                        reason,
                        onSuccess,
                        label,
                        busyState,
                        scope,
                        listState,
                        opportunity,
                        resultState,
                        errorState,
                    )
                }
            }
        }
    }
}
