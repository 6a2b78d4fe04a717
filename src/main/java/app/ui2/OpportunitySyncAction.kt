/*
 * Bundles the values an opportunity screen captures into a no-argument callback, so each call
 * hands them to a new SyncOpportunityJob.
 */
package app.ui2

import app.ui.actions2.SyncOpportunityJob
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import kotlinx.coroutines.CoroutineScope

/** Reloads an opportunity's applications: launches [SyncOpportunityJob] on [scope] with the captured values. */
class OpportunitySyncAction(
    private val scope: CoroutineScope,
    private val state: v0.V_2<Any?>,
    private val application: M131Application,
    private val organization: VolunteerOrganizationDto?,
    private val opportunity: VolunteerOpportunityDto?,
    private val onApplied: Function1<*, *>,
    private val secondState: v0.V_2<Any?>,
    private val thirdState: v0.V_2<Any?>,
) : () -> Unit {
    /**
     * Each call builds a new SyncOpportunityJob from the same captured values.
     */
    override fun invoke() {
        // The casts run only here: a state that is not a v0.MutableState, or an onApplied that is
        // not an M5.c_2, is accepted at construction but throws ClassCastException on the first
        // call.
        W5.x_2.w(
            scope, null, null,
            SyncOpportunityJob(
                scope, state as v0.MutableState<*>, application, organization, opportunity, onApplied as M5.c_2,
                secondState as v0.MutableState<*>, thirdState as v0.MutableState<*>, null,
            ),
            3,
        )
    }
}
