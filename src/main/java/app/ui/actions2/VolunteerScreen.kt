/*
 * Draws the volunteer screen's body in a box that fills the space given and is inset by the
 * padding passed in. While isLoadingState is true only M1.a is drawn, centred; otherwise
 * screenState picks the catalog view, the my-activity view or, for any other VolunteerTab, the
 * organization view. Callbacks for these views are read back with composer.N(). They are rebuilt
 * through composer.k0 only when that read yields v0.k_2.a or a checked input changed. The error
 * card follows this content, so it shows whatever the loading flag or tab.
 */
package app.ui.actions2

import android.content.Context
import app.compose.ComposeHelpers
import app.moderation.internal.CatalogScreen
import app.moderation.internal.OrganizationScreen
import app.moderation.internal.ProfileScreen
import app.moderation.internal.readFlag
import app.ui2.ApplicationSubmitter
import app.ui2.DocumentOpener
import app.ui2.IntentLauncher
import app.ui2.ErrorCardContent as MessageCardContent
import app.ui2.ResetStateAction
import app.util.SlotUtils
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerActiveBanDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import cz.valrator.kontrola.data.VolunteerProfileDto
import kotlinx.coroutines.CoroutineScope
import s0.M1
import s0.f3_2
import s0.l0_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * Body of the volunteer screen: a loading indicator or the selected tab, with an error card on top.
 */
class VolunteerScreen(
    private val firstNameState: v0.V_2<String>,
    private val lastNameState: v0.V_2<String>,
    private val emailState: v0.V_2<String>,
    private val coroutineScope: CoroutineScope,
    private val application: M131Application,
    private val isEditable: Boolean,
    private val isReadOnly: Boolean,
    private val selectedCategory: String,
    private val opportunityName: String,
    private val positionName: String,
    private val onBack: (Any?) -> Unit,
    private val context: Context,
    private val isLoadingState: v0.V_2<Boolean>,
    private val screenState: v0.V_2<VolunteerTab>,
    private val opportunitiesState: v0.V_2<List<*>>,
    private val errorMessage: v0.V_2<String?>,
    private val profileState: v0.V_2<VolunteerProfileDto?>,
    private val positionsState: v0.V_2<List<*>>,
    private val activeBanState: v0.V_2<VolunteerActiveBanDto?>,
    private val applicationsState: v0.V_2<List<*>>,
    private val listState: v0.V_2<List<*>>,
    private val organizationState: v0.V_2<VolunteerOrganizationDto?>,
    private val onRefresh: v0.V_2<*>,
    private val canCancelState: v0.V_2<Boolean>,
    private val onOpenOpportunity: v0.V_2<*>,
    private val onOpenPosition: v0.V_2<*>,
    private val onSelect: v0.V_2<*>,
    private val volunteerPositions: v0.V_2<List<*>>,
    private val volunteerHistory: v0.V_2<List<*>>,
    private val onOpenOrganization: v0.V_2<*>,
    private val onEditProfile: v0.V_2<*>,
    private val onViewBan: v0.V_2<*>,
    private val onShowDetails: v0.V_2<*>,
    private val onCancelApplication: v0.V_2<*>,
) : M5.f_2 {
    // Untyped entry point: p1 is cast to PaddingValues, p2 is passed through v0.n_2.of and p3 is
    // narrowed from Number to Int before the typed e below runs. An argument of another type
    // throws ClassCastException.
    override fun e(p1: Any?, p2: Any?, p3: Any?): Any? = e(p1 as androidx.compose.foundation.layout.PaddingValues, v0.n_2.of(p2), (p3 as Number).toInt())

    fun e(padding: androidx.compose.foundation.layout.PaddingValues, composer: v0.n_2, changed: Int) {
        var dirty = changed
        // Only when changed has neither bit of 6 set does composer.h(padding) decide: 4 is added
        // if it returns true and 2 if false. So changed = 16 with a false result gives dirty = 18.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.h(padding)) 4 else 2)
        }
        // 0x13 keeps the values 1, 2 and 16, and 18 needs 2 and 16 set with 1 clear. In that case,
        // with composer.C() also true, only composer.T() runs and no box is emitted.
        if ((dirty and 0x13) == 18 && composer.C()) {
            composer.T()
        } else {
            // fillMaxSize comes before padding, so the box takes the full space and the padding
            // insets what it contains.
            val boxModifier = androidx.compose.ui.Modifier.fillMaxSize().padding(padding)
            val measurePolicy = c0.p_2.d(androidx.compose.ui.Alignment.TopStart, false)
            val compositeKeyHash = composer.P
            val localMap = composer.n()
            val materialized = H0.a_2.c(boxModifier, composer)
            val factory = g1.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            v0.b_2.A(g1.k_2.f, measurePolicy, composer)
            v0.b_2.A(g1.k_2.e, localMap, composer)
            val setCompositeKeyHash = g1.k_2.g
            // ComposeHelpers.updateCompositeKeyHash runs when composer.O is true or when
            // composer.N() returns something other than the hash taken from composer.P.
            if (composer.O || composer.N() != compositeKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            v0.b_2.A(g1.k_2.d, materialized, composer)
            // boxScope.a is given an Alignment, and its result serves as the modifier for the
            // centred M1.a and the top-centred error card.
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // Loading takes precedence over every tab: no tab view or its callbacks are touched
            // while the flag is true, but the error check after this if still runs.
            if (isLoadingState.value) {
                // Each of the four alternatives here opens with its own composer.Z argument and
                // ends with composer.q(false).
                composer.Z(-664963275)
                M1.a(boxScope.a(androidx.compose.ui.Alignment.Center), 0L, 0.0f, 0L, 0, composer, 0, 30)
                composer.q(false)
            } else {
                // Every composer.N() result below is compared by identity to this value, and a
                // match forces a new callback even if no tracked input changed.
                val empty = v0.k_2.a
                if (screenState.value == VolunteerTab.CATALOG) {
                    composer.Z(-664959454)
                    val opportunities = opportunitiesState.value
                    val firstName = firstNameState.value
                    val lastName = lastNameState.value
                    val email = emailState.value
                    composer.Z(5004770)
                    // The first-name handler is rebuilt when composer.h(firstNameState) is true.
                    // Each text field gets a SetStateAction bound to its own holder, with 10, 16
                    // and 17 passed through as the first argument.
                    val firstNameChanged = composer.h(firstNameState)
                    var onFirstNameChange = composer.N()
                    if (firstNameChanged || onFirstNameChange === empty) {
                        onFirstNameChange = SetStateAction(10, firstNameState)
                        composer.k0(onFirstNameChange)
                    }
                    // For the last-name and email handlers the same check goes through
                    // SlotUtils.endAndStartChanged. It is called with composer, false, the 5004770
                    // passed to composer.Z for the first name, and the holder.
                    val lastNameChanged = SlotUtils.endAndStartChanged(composer, false, 5004770, lastNameState)
                    var onLastNameChange = composer.N()
                    if (lastNameChanged || onLastNameChange === empty) {
                        onLastNameChange = SetStateAction(16, lastNameState)
                        composer.k0(onLastNameChange)
                    }
                    val emailChanged = SlotUtils.endAndStartChanged(composer, false, 5004770, emailState)
                    var onEmailChange = composer.N()
                    if (emailChanged || onEmailChange === empty) {
                        onEmailChange = SetStateAction(17, emailState)
                        composer.k0(onEmailChange)
                    }
                    // The search action is rebuilt on a change in the scope, the application, any
                    // of the three text holders, either flag or the category. The
                    // non-short-circuit or makes every composer.j, h and i call run even after an
                    // earlier one returned true.
                    val searchChanged = SlotUtils.endAndStartChangedInstance(composer, false, -1224400529, coroutineScope) or
                        composer.j(application) or composer.h(firstNameState) or composer.h(emailState) or
                        composer.h(lastNameState) or composer.i(isEditable) or composer.i(isReadOnly) or
                        composer.h(selectedCategory)
                    var search = composer.N()
                    if (searchChanged || search === empty) {
                        val action = LoadCatalogAction(
                            coroutineScope, isLoadingState, errorMessage, application, isEditable, isReadOnly,
                            firstNameState, emailState, lastNameState, opportunitiesState, profileState,
                            positionsState, activeBanState, applicationsState, listState, organizationState,
                            selectedCategory, 1,
                        )
                        composer.k0(action)
                        search = action
                    }
                    val searchFunction = search as Function<*>
                    composer.q(false)
                    val onSearch = searchFunction as () -> Unit
                    composer.Z(5004770)
                    // The refresh handler has no input check: it is built once, when the slot read
                    // yields v0.k_2.a, and is then kept even if onRefresh is replaced.
                    var onRefreshChange = composer.N()
                    if (onRefreshChange === empty) {
                        onRefreshChange = SetStateAction(18, onRefresh)
                        composer.k0(onRefreshChange)
                    }
                    composer.q(false)
                    // The four values handed over are those read at the top of this branch, not
                    // the holders themselves.
                    CatalogScreen(
                        opportunities,
                        firstName,
                        lastName,
                        email,
                        onFirstNameChange as (Any?) -> Unit,
                        onLastNameChange as (Any?) -> Unit,
                        onEmailChange as (Any?) -> Unit,
                        onSearch,
                        onRefreshChange as (Any?) -> Unit,
                        composer,
                        100663296,
                    )
                    composer.q(false)
                } else if (screenState.value == VolunteerTab.MY_ACTIVITY) {
                    composer.Z(-664942158)
                    val profile = profileState.value
                    val positions = positionsState.value
                    val applications = applicationsState.value
                    val activeBan = activeBanState.value
                    // canCancel comes from readFlag, while canCancelState itself is also handed to
                    // ApplicationSubmitter and DocumentOpener below.
                    val canCancel = readFlag(canCancelState)
                    composer.Z(5004770)
                    var onOpenOpportunityAction = composer.N()
                    // Like the refresh handler, the open-opportunity and open-position handlers
                    // are built once, with only the v0.k_2.a test.
                    if (onOpenOpportunityAction === empty) {
                        onOpenOpportunityAction = ResetStateAction(25, onOpenOpportunity)
                        composer.k0(onOpenOpportunityAction)
                    }
                    var onOpenPositionAction = SlotUtils.endAndStartRemembered(5004770, composer, false)
                    if (onOpenPositionAction === empty) {
                        onOpenPositionAction = SetStateAction(19, onOpenPosition)
                        composer.k0(onOpenPositionAction)
                    }
                    val scopeChanged = SlotUtils.endAndStartChangedInstance(composer, false, -1224400529, coroutineScope)
                    // The submitter is rebuilt only when the application or the scope changes. The
                    // profile, positions, ban, applications, onSelect and error holders it also
                    // receives are not checked.
                    val submitChanged = composer.j(application) or scopeChanged
                    var onSubmit = composer.N()
                    if (submitChanged || onSubmit === empty) {
                        val submitter = ApplicationSubmitter(
                            coroutineScope, canCancelState, application, profileState, positionsState,
                            activeBanState, applicationsState, onSelect, errorMessage,
                        )
                        composer.k0(submitter)
                        onSubmit = submitter
                    }
                    // The document opener is rebuilt when the scope, the application or the
                    // context changes.
                    val documentChanged = SlotUtils.endAndStartChangedInstance(composer, false, -1224400529, coroutineScope) or
                        composer.j(application) or composer.j(context)
                    var documentOpener = composer.N()
                    if (documentChanged || documentOpener === empty) {
                        val opener = DocumentOpener(coroutineScope, errorMessage, canCancelState, application, context, 2)
                        composer.k0(opener)
                        documentOpener = opener
                    }
                    val documentFunction = documentOpener as Function<*>
                    composer.q(false)
                    val onOpenDocument = documentFunction as (Any?) -> Unit
                    composer.Z(5004770)
                    val contextChanged = composer.j(context)
                    var onLaunch = composer.N()
                    // IntentLauncher captures only the context and 4, so context is its only
                    // check.
                    if (contextChanged || onLaunch === empty) {
                        onLaunch = IntentLauncher(context, 4)
                        composer.k0(onLaunch)
                    }
                    composer.q(false)
                    // onBack is passed straight through, unlike the other callbacks, which come
                    // from the slot reads above.
                    ProfileScreen(
                        profile,
                        positions,
                        applications,
                        opportunityName,
                        positionName,
                        activeBan,
                        canCancel,
                        onOpenOpportunityAction as () -> Unit,
                        onOpenPositionAction as (Any?) -> Unit,
                        onSubmit as (Any?) -> Unit,
                        onBack,
                        onOpenDocument,
                        onLaunch as (Any?) -> Unit,
                        composer,
                        113246208,
                    )
                    composer.q(false)
                } else {
                    // Reached for every screenState other than CATALOG and MY_ACTIVITY.
                    composer.Z(-664894309)
                    val items = listState.value
                    val organization = organizationState.value
                    val positions = volunteerPositions.value
                    val history = volunteerHistory.value
                    val canCancel = readFlag(canCancelState)
                    composer.Z(5004770)
                    var onOrganizationChange = composer.N()
                    // All six organization handlers are created once against v0.k_2.a with no
                    // input check, so each keeps the holder it captured first.
                    if (onOrganizationChange === empty) {
                        onOrganizationChange = SetStateAction(11, organizationState)
                        composer.k0(onOrganizationChange)
                    }
                    var onOpenOrganizationAction = SlotUtils.endAndStartRemembered(5004770, composer, false)
                    if (onOpenOrganizationAction === empty) {
                        onOpenOrganizationAction = ResetStateAction(24, onOpenOrganization)
                        composer.k0(onOpenOrganizationAction)
                    }
                    var onEditProfileChange = SlotUtils.endAndStartRemembered(5004770, composer, false)
                    if (onEditProfileChange === empty) {
                        onEditProfileChange = SetStateAction(12, onEditProfile)
                        composer.k0(onEditProfileChange)
                    }
                    var onViewBanChange = SlotUtils.endAndStartRemembered(5004770, composer, false)
                    if (onViewBanChange === empty) {
                        onViewBanChange = SetStateAction(13, onViewBan)
                        composer.k0(onViewBanChange)
                    }
                    var onShowDetailsChange = SlotUtils.endAndStartRemembered(5004770, composer, false)
                    if (onShowDetailsChange === empty) {
                        onShowDetailsChange = SetStateAction(14, onShowDetails)
                        composer.k0(onShowDetailsChange)
                    }
                    var onCancelApplicationChange = SlotUtils.endAndStartRemembered(5004770, composer, false)
                    if (onCancelApplicationChange === empty) {
                        onCancelApplicationChange = SetStateAction(15, onCancelApplication)
                        composer.k0(onCancelApplicationChange)
                    }
                    composer.q(false)
                    OrganizationScreen(
                        items,
                        organization,
                        positions,
                        history,
                        canCancel,
                        onOrganizationChange as (Any?) -> Unit,
                        onOpenOrganizationAction as () -> Unit,
                        onEditProfileChange as (Any?) -> Unit,
                        onViewBanChange as (Any?) -> Unit,
                        onShowDetailsChange as (Any?) -> Unit,
                        onCancelApplicationChange as (Any?) -> Unit,
                        composer,
                        920322048,
                    )
                    composer.q(false)
                }
            }
            // errorMessage is read here on every pass, after the loading or tab content, so the
            // card belongs to the same box as that content.
            val error = errorMessage.value
            composer.Z(-664871627)
            if (error != null) {
                // The card colour is the y field of what composer.l(l0_2.a) returns; a value of
                // another type there throws ClassCastException.
                val containerColor = (composer.l(l0_2.a) as s0.j0_2).y
                // The card is aligned TopCenter, fills the width and keeps 12 dp around it; its
                // content receives both the text and the errorMessage holder.
                f3_2.a(
                    boxScope.a(androidx.compose.ui.Alignment.TopCenter).fillMaxWidth(1.0f).padding(12.dp),
                    null,
                    containerColor,
                    0L,
                    0.0f,
                    0.0f,
                    null,
                    D0.o_2.d(2080570748, MessageCardContent(error, errorMessage, 4), composer),
                    composer,
                    12582912,
                    122,
                )
            }
            // This composer.q(false) runs whether error is null or not, so composer.Z(-664871627)
            // is matched on both paths.
            composer.q(false)
            composer.q(true)
        }
    }
}
