/*
 * Captures everything one refresh needs so it can be passed around as a plain no-argument
 * function. The private constructor stores all arguments in untyped fields. Each public
 * constructor fixes how those arguments are typed and which mode is stored. invoke reads mode,
 * casts the fields back, and hands them either to refreshManagement or to a coroutine that runs
 * the moderation task.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.actions2.VolunteerModerationTask

// Modes 0 and 1 refresh the fundraising management data; there organization, opportunity
// and onDone carry the string arguments of refreshManagement. Mode 2 refreshes the volunteer moderation.
@Suppress("UNCHECKED_CAST")
class RefreshAction2 private constructor(
    val mode: Int,
    private val organization: Any?,
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val dataState: MutableState<*>,
    private val application: M131Application,
    private val opportunity: Any?,
    private val errorState: MutableState<*>,
    private val refreshState: MutableState<*>,
    private val onDone: Any?,
    private val messageState: MutableState<*>,
) : () -> Unit {

    /**
     * Builds the moderation variant: it always stores mode 2 with the organization and opportunity
     * DTOs and a callback that is later cast to (String) -> Unit.
     */
    constructor(
        scope: CoroutineScope,
        loadingState: MutableState<Boolean>,
        application: M131Application,
        organization: VolunteerOrganizationDto,
        opportunity: VolunteerOpportunityDto,
        onDone: Function1<*, *>,
        dataState: MutableState<*>,
        errorState: MutableState<*>,
        refreshState: MutableState<*>,
        messageState: MutableState<*>,
    ) : this(
        2, organization, scope, loadingState, dataState, application, opportunity,
        errorState, refreshState, onDone, messageState,
    )

    /**
     * Builds a management variant from plain strings; mode is stored exactly as given, and invoke
     * treats 0 and 1 the same way.
     */
    constructor(
        organization: String,
        scope: CoroutineScope,
        loadingState: MutableState<Boolean>,
        dataState: MutableState<*>,
        application: M131Application,
        opportunity: String,
        errorState: MutableState<*>,
        refreshState: MutableState<*>,
        onDone: String,
        messageState: MutableState<*>,
        mode: Int,
    ) : this(
        mode, organization, scope, loadingState, dataState, application, opportunity,
        errorState, refreshState, onDone, messageState,
    )

    override fun invoke() {
        // Modes 0 and 1 call refreshManagement directly on the caller's thread rather than inside
        // scope.launch.
        when (mode) {
            0, 1 -> refreshManagement(organization as String, scope, loadingState, dataState, application, opportunity as String, errorState, refreshState, onDone as String, messageState)
            else -> {
                // Loading is switched on synchronously, before the coroutine starts, so the UI
                // shows it at once; the task also receives loadingState.
                loadingState.value = true
                scope.launch {
                    // These casts hold only for instances built by the DTO constructor, which is
                    // the one that stores mode 2.
                    VolunteerModerationTask(
                        application,
                        organization as VolunteerOrganizationDto,
                        opportunity as VolunteerOpportunityDto,
                        onDone as (String) -> Unit,
                        dataState.typed(),
                        errorState.typed(),
                        refreshState.typed(),
                        messageState.typed(),
                        loadingState,
                    ).run()
                }
            }
        }
    }
}
