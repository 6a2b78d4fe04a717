package app.moderation.internal

import androidx.compose.runtime.MutableState
import app.ui.actions2.ScreenKind
import app.ui.actions2.loadVolunteerLists
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerApplicationDto
import cz.valrator.kontrola.data.VolunteerCoordinationDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reloads the signed-in volunteer's own data: the profile, the positions from the coordination
 * list, the active ban and the applications. A failing call throws to the caller before the later
 * states are written.
 */
@Suppress("UNCHECKED_CAST")
suspend fun loadVolunteerData(
    application: M131Application,
    profileState: MutableState<*>,
    positionsState: MutableState<*>,
    activeBanState: MutableState<*>,
    applicationsState: MutableState<*>,
) {
    val repository = application.repository
    (profileState as MutableState<Any?>).value = repository.volunteerProfile().profile
    (positionsState as MutableState<Any?>).value = repository.volunteerCoordination().results
    val applications = repository.volunteerApplications()
    (activeBanState as MutableState<Any?>).value = applications.activeBan
    (applicationsState as MutableState<Any?>).value = applications.results
}

/**
 * Leaves the edited opportunity of an organization after a change: closes the editor, shows the
 * management screen and reloads the opportunity list in [scope], with [currentRankRule] as its
 * loading flag and [currentRank] for the error text.
 */
fun leaveOrganization(
    scope: CoroutineScope,
    application: M131Application,
    rankHasChanged: MutableState<List<VolunteerOpportunityDto>?>,
    currentRankRule: MutableState<Boolean?>,
    currentRank: MutableState<String?>,
    previousRank: MutableState<VolunteerOpportunityDto?>,
    screen: MutableState<ScreenKind?>,
) {
    previousRank.value = null
    screen.value = ScreenKind.MANAGEMENT
    currentRankRule.value = true
    scope.launch {
        try {
            rankHasChanged.value = application.repository.volunteerOpportunities("", "", "").results
        } catch (exception: Exception) {
            currentRank.value = errorMessage(exception, "Nabídky se nepodařilo načíst.")
        } finally {
            currentRankRule.value = false
        }
    }
}

/**
 * Reloads the applications and coordination of one opportunity in [scope] after a change made by
 * the organizer; loading is set here and cleared when the reload ends.
 */
fun submitApplication(
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    application: M131Application,
    organization: VolunteerOrganizationDto,
    opportunity: VolunteerOpportunityDto,
    onError: (String) -> Unit,
    applications: MutableState<List<VolunteerApplicationDto>?>,
    coordinations: MutableState<List<VolunteerCoordinationDto>?>,
) {
    loading.value = true
    scope.launch {
        loadVolunteerLists(application, organization, opportunity, onError, applications, coordinations, loading)
    }
}

/**
 * Reloads the volunteer catalog in this scope through [app.ui.actions2.OpportunityLoader]: the
 * public opportunities for the three filters, the signed-in volunteer's own data and the
 * organizations they manage. The first state is the loading flag and the second the error text,
 * both reset before the load starts.
 */
@Suppress("UNCHECKED_CAST")
fun CoroutineScope.refreshCatalog(
    catalogState: MutableState<*>,
    offersState: MutableState<*>,
    application: M131Application,
    isFirstLoad: Boolean,
    forceReload: Boolean,
    searchState: MutableState<*>,
    filterState: MutableState<*>,
    sortState: MutableState<*>,
    pageState: MutableState<*>,
    errorState: MutableState<*>,
    messageState: MutableState<*>,
    selectedState: MutableState<*>,
    loadingState: MutableState<*>,
    dialogState: MutableState<*>,
    snackbarState: MutableState<*>,
    searchQuery: String,
) {
    val loading = catalogState as MutableState<Boolean>
    val error = offersState as MutableState<String?>
    loading.value = true
    error.value = null
    launch {
        app.ui.actions2.OpportunityLoader(
            application,
            isFirstLoad,
            forceReload,
            searchState as MutableState<String?>,
            filterState as MutableState<String?>,
            sortState as MutableState<String?>,
            pageState as MutableState<List<VolunteerOpportunityDto>>,
            errorState as MutableState<List<VolunteerOpportunityDto>>,
            messageState as MutableState<List<cz.valrator.kontrola.data.VolunteerOpportunityBanDto>>,
            selectedState as MutableState<List<cz.valrator.kontrola.data.VolunteerPositionDto>>,
            loadingState as MutableState<List<cz.valrator.kontrola.data.VolunteerParticipationFlagDto>>,
            dialogState as MutableState<List<VolunteerOrganizationDto>>,
            snackbarState as MutableState<VolunteerOrganizationDto?>,
            searchQuery,
            error,
            loading,
        ).invoke()
    }
}
