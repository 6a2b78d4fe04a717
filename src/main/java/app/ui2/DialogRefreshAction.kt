/*
 * Wraps one of three actions in a zero-argument callback: starting a campaign load, resetting a
 * set of filter states, or submitting a volunteer application. Each constructor fixes the mode and
 * stores its arguments in eight shared untyped slots. invoke casts them back and forwards them to
 * the matching function. The fields are all vals, so each call forwards the same captured objects
 * and repeating it repeats the action.
 */
package app.ui2

import app.moderation.internal.submitApplication
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import kotlinx.coroutines.CoroutineScope

/**
 * The primary constructor is private, so mode can only be 0, 1 or 2. The slot names match the
 * mode-2 parameters, and the other modes reuse the slots for unrelated values.
 */
internal class DialogRefreshAction private constructor(
    private val mode: Int,
    private val refreshing: Any?,
    private val loadingState: Any?,
    private val errorState: Any?,
    private val organization: Any?,
    private val scope: Any?,
    private val application: Any?,
    private val opportunity: Any?,
    private val onDone: Any?,
) : () -> Unit {
    /**
     * Mode 1 stores eight Compose states, each in the slot of the same name, and passes them
     * unchanged to resetFilters; nothing in this class reads or writes them.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        refreshing: androidx.compose.runtime.MutableState<String?>,
        loadingState: androidx.compose.runtime.MutableState<cz.valrator.kontrola.data.OplAdminDetailDto?>,
        errorState: androidx.compose.runtime.MutableState<Boolean>,
        organization: androidx.compose.runtime.MutableState<Boolean>,
        scope: androidx.compose.runtime.MutableState<String>,
        application: androidx.compose.runtime.MutableState<Boolean>,
        opportunity: androidx.compose.runtime.MutableState<String?>,
        onDone: androidx.compose.runtime.MutableIntState,
    ) : this(
        mode = 1,
        refreshing = refreshing,
        loadingState = loadingState,
        errorState = errorState,
        organization = organization,
        scope = scope,
        application = application,
        opportunity = opportunity,
        onDone = onDone,
    )

    /**
     * Mode 0 shifts its arguments: the parameter called onError goes into loadingState and the one
     * called loadingState goes into errorState, and branch 0 reads them in that shifted order. The
     * campaign DTO is kept in onDone.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        coroutineScope: CoroutineScope,
        refreshing: androidx.compose.runtime.MutableState<Boolean>,
        application: M131Application,
        publicSlug: String,
        onSuccessRefresh: FundraisingCampaignDto,
        onError: androidx.compose.runtime.MutableState<*>,
        loadingState: androidx.compose.runtime.MutableState<*>,
        errorState: androidx.compose.runtime.MutableState<String?>,
    ) : this(
        mode = 0,
        refreshing = refreshing,
        loadingState = onError,
        errorState = loadingState,
        organization = errorState,
        scope = coroutineScope,
        application = application,
        opportunity = publicSlug,
        onDone = onSuccessRefresh,
    )

    /**
     * Mode 2 keeps every argument in the slot of its own name, except that coroutineScope becomes
     * scope.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        coroutineScope: CoroutineScope,
        refreshing: androidx.compose.runtime.MutableState<Boolean>,
        application: M131Application,
        organization: VolunteerOrganizationDto,
        opportunity: VolunteerOpportunityDto,
        onDone: (String) -> Unit,
        loadingState: androidx.compose.runtime.MutableState<List<cz.valrator.kontrola.data.VolunteerApplicationDto>?>,
        errorState: androidx.compose.runtime.MutableState<List<cz.valrator.kontrola.data.VolunteerCoordinationDto>?>,
    ) : this(
        mode = 2,
        refreshing = refreshing,
        loadingState = loadingState,
        errorState = errorState,
        organization = organization,
        scope = coroutineScope,
        application = application,
        opportunity = opportunity,
        onDone = onDone,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any mode other than 0 and 1 falls through to submitApplication, and only the mode-2
        // constructor produces that.
        when (mode) {
            // Here `organization` is read back as the error-text state and `opportunity` as the
            // public slug, following the mode-0 constructor.
            // The three calls take their values in the order the slots are read here, in the form
            // FareComposables.startCampaignLoad, resetFilters and submitApplication are written.
            0 -> FareComposables.startCampaignLoad(
                scope as CoroutineScope,
                refreshing as androidx.compose.runtime.MutableState<Boolean>,
                application as M131Application,
                opportunity as String,
                onDone as FundraisingCampaignDto,
                loadingState as androidx.compose.runtime.MutableState<FundraisingCampaignDto?>,
                errorState as androidx.compose.runtime.MutableState<FundraisingCampaignDto?>,
                organization as androidx.compose.runtime.MutableState<String?>,
            )

            // Passes the eight states back in constructor order. Because MutableState's type
            // argument is erased, a wrong generic cast here would only fail later, when a value is
            // used.
            1 -> resetFilters(
                refreshing as androidx.compose.runtime.MutableState<String?>,
                loadingState as androidx.compose.runtime.MutableState<cz.valrator.kontrola.data.OplAdminDetailDto?>,
                errorState as androidx.compose.runtime.MutableState<Boolean>,
                organization as androidx.compose.runtime.MutableState<Boolean>,
                scope as androidx.compose.runtime.MutableState<String>,
                application as androidx.compose.runtime.MutableState<Boolean>,
                opportunity as androidx.compose.runtime.MutableState<String?>,
                onDone as androidx.compose.runtime.MutableIntState,
            )

            else -> app.moderation.internal.submitApplication(
                scope as CoroutineScope,
                refreshing as androidx.compose.runtime.MutableState<Boolean>,
                application as M131Application,
                organization as VolunteerOrganizationDto,
                opportunity as VolunteerOpportunityDto,
                onDone as (String) -> Unit,
                loadingState as androidx.compose.runtime.MutableState<List<cz.valrator.kontrola.data.VolunteerApplicationDto>?>,
                errorState as androidx.compose.runtime.MutableState<List<cz.valrator.kontrola.data.VolunteerCoordinationDto>?>,
            )
        }
    }

}
