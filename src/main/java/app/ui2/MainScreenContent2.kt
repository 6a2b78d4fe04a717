/*
 * Builds the app's main Compose screen and the helpers that move it between sections. Content
 * picks the wrapping by variant. MainContent creates the screen's state holders, seeded from the
 * launch intent, and starts the effects that refresh the public email, re-apply new intents and
 * keep messaging and conversations in step with the session. It then derives whether back is
 * handled and which bar colour to use, and passes every holder to MainScreenBody inside
 * MainScaffold. The companion's static helpers let Java handlers write to the same holders; most
 * set the supporting states first and the section string, which selects what is shown, last.
 */
package app.ui2

import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.MainActivity
import cz.valrator.kontrola.data.AppBrandingDto
import cz.valrator.kontrola.data.InternalMessagingSessionState
import cz.valrator.kontrola.data.RideEntity
import cz.valrator.kontrola.data.ScanMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Main screen content. [variant] selects the bare content (0), the content wrapped
 * in [AppContent] (1) or that wrapped again in [AppTheme] (2).
 */
class MainScreenContent2(
    private val application: M131Application,
    private val lifecycleOwner: LifecycleOwner,
    private val activity: MainActivity,
    private val scope: CoroutineScope,
    private val messagingSessionState: MutableState<InternalMessagingSessionState>,
    private val brandingState: MutableState<AppBrandingDto?>,
    private val navigationState: MutableState<*>,
    private val navigator: AppReleaseChecker,
    private val snackbarState: MutableState<*>,
    private val scaffoldState: MutableState<*>,
    private val contentState: MutableState<*>,
    private val backDispatcher: ScreenBackDispatcher,
    private val footerState: v0.a0_2,
    private val resultLauncher: ActivityResultLauncher<Any?>,
    private val pageState: MutableState<*>,
    private val extraState: MutableState<*>,
    private val variant: Int,
) {

    /**
     * Any variant other than 0 or 1 takes the else branch, not only 2. Each wrapped case builds a
     * fresh instance with the same holders and a lower variant. So variant 2 renders AppTheme {
     * AppContent { MainContent() } } through two nested Content calls.
     */
    @Composable
    fun Content() {
        // The two nested calls pass the same constructor arguments, so the inner instance shares
        // every state holder with this one.
        when (variant) {
            0 -> MainContent()

            1 -> AppContent {
                MainScreenContent2(
                    application, lifecycleOwner, activity, scope, messagingSessionState, brandingState,
                    navigationState, navigator, snackbarState, scaffoldState, contentState, backDispatcher,
                    footerState, resultLauncher, pageState, extraState, 0
                ).Content()
            }

            else -> AppTheme {
                MainScreenContent2(
                    application, lifecycleOwner, activity, scope, messagingSessionState, brandingState,
                    navigationState, navigator, snackbarState, scaffoldState, contentState, backDispatcher,
                    footerState, resultLauncher, pageState, extraState, 1
                ).Content()
            }
        }
    }

    /**
     * Every holder is created here with remember or rememberSaveable. The rememberSaveable ones
     * are restored after the activity is recreated. The remember ones are rebuilt from the current
     * intent's launch request, or reset to null.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun MainContent() {
        // Computed once per composition of MainContent. A later session change does not recompute
        // it; only code that writes isLoggedInState changes it.
        val isLoggedInState = remember {
            mutableStateOf(
                resolveStartDestination(
                    application.session.access != null,
                    application.session.isPublicCustomer,
                    application.session.isInspector,
                    application.session.isDispatcher,
                    application.session.isManager,
                    application.session.canModerateGallery,
                    application.session.isDriver,
                    application.session.hasActiveMembership,
                    application.session.isSuperuser,
                    application.session.canUseInternalMessages,
                ) != StartDestination.LOGIN
            )
        }
        // Both must hold: a stale true flag with no access token still counts as not
        // authenticated.
        val isAuthenticated = isLoggedInState.value && application.session.access != null
        val access = application.session.access
        // Keyed on isAuthenticated and access, so a login, logout or token change drops the old
        // email and re-reads it. It stays null unless the user is an authenticated public
        // customer.
        val publicEmailState = remember(isAuthenticated, access) {
            val publicEmail = application.session.publicEmail
            mutableStateOf(if (!isAuthenticated || !application.session.isPublicCustomer) null else publicEmail)
        }
        // The block restarts whenever the lifecycle owner, the authentication flag, the access
        // token or the public-customer flag changes, so the refresh always runs against the
        // current session.
        LaunchedEffect(
            lifecycleOwner,
            isAuthenticated,
            application.session.access,
            application.session.isPublicCustomer,
            block = PublicEmailRefresh(isAuthenticated, lifecycleOwner, application, publicEmailState),
        )

        // Parsed once from the intent the activity was started with. Intents that arrive later go
        // through the IntentRouteCoroutine effect below, not through this value.
        val launchRequest = remember { AccessCheck.fromIntent(activity.intent) }

        // The saved value is cast without a check; launchFlagState is read as a Boolean in
        // backEnabled and the colour rules, so the factory's output at index 0 must be a Boolean.
        val launchFlagState =
            rememberSaveable(init = LaunchStateFactory(launchRequest, 0)) as MutableState<Boolean>
        val pendingIntentState = remember { mutableStateOf<String?>(null) }
        val conversationIdState = remember { mutableStateOf(launchRequest?.conversationId) }
        // Each LaunchStateFactory index selects one launch value. The indices are not in
        // declaration order: gallery uses 8, after 9 and 10.
        val launchKeyState = rememberSaveable(init = LaunchStateFactory(launchRequest, 1))
        val launchTargetState = rememberSaveable(init = LaunchStateFactory(launchRequest, 2))
        val launchTypeState = rememberSaveable(init = LaunchStateFactory(launchRequest, 3))
        val organizationIdState = rememberSaveable(init = LaunchStateFactory(launchRequest, 4))
        val organizationNameState = rememberSaveable(init = LaunchStateFactory(launchRequest, 5))
        val eventIdState = rememberSaveable(init = LaunchStateFactory(launchRequest, 6))
        val eventDateState = rememberSaveable(init = LaunchStateFactory(launchRequest, 7))
        val publicItemIdState = rememberSaveable(init = LaunchStateFactory(launchRequest, 9))
        val itemIdState = rememberSaveable(init = LaunchStateFactory(launchRequest, 10))
        val galleryIdState = rememberSaveable(init = LaunchStateFactory(launchRequest, 8))
        val noticeIdState = rememberSaveable(init = LaunchStateFactory(launchRequest, 11))
        val requestIdState = rememberSaveable(init = LaunchStateFactory(launchRequest, 12))
        val documentIdState = rememberSaveable(init = LaunchStateFactory(launchRequest, 13))
        // The studio key is taken for both studio sections, but the studio id only for
        // "creative-studio". A print launch therefore opens with a key and no id.
        // applyEntryState follows the same rule.
        val creativeStudioKeyState = remember {
            // Example: section "creative-studio-print" with an offer token gives a key here. The
            // id below stays null because its check accepts only "creative-studio".
            mutableStateOf(
                launchRequest
                    ?.takeIf { listOf("creative-studio", "creative-studio-print").contains(it.section) }
                    ?.offerToken
            )
        }
        val creativeStudioIdState = remember {
            mutableStateOf(launchRequest?.takeIf { it.section == "creative-studio" }?.segmentOfferToken)
        }
        val creativeStudioDraftState = remember { mutableStateOf<String?>(null) }
        val creativeStudioSelectionState = remember { mutableStateOf<String?>(null) }
        val creativeStudioPrintState = remember { mutableStateOf<String?>(null) }
        val creativeStudioResultState = remember { mutableStateOf<String?>(null) }
        // These three are saveable, so the selected tab, menu and detail overlay survive
        // recreation. They are cast unchecked from InitialStateFactory's result.
        val selectedTabState = rememberSaveable { InitialStateFactory(10).invoke() as MutableState<*> }
        val menuExpandedState = rememberSaveable { InitialStateFactory(11).invoke() as MutableState<*> }
        val detailOverlayState = rememberSaveable { InitialStateFactory(12).invoke() as MutableState<*> }
        val referenceIdState = remember { mutableStateOf(launchRequest?.contentToken) }
        val referenceTypeState = remember { mutableStateOf(launchRequest?.contentAction) }
        val draftTitleState = remember { mutableStateOf<String?>(null) }
        val draftMessageState = remember { mutableStateOf<String?>(null) }
        val draftLinkState = remember { mutableStateOf<String?>(null) }
        val draftImageState = remember { mutableStateOf<String?>(null) }
        val authInputState = remember { mutableStateOf("") }
        val authSubmittingState = remember { mutableStateOf(false) }
        // Seeded from the launch request so an authentication link opens with its email, code and
        // return section already filled. applyEntryState fills the same three for later links.
        val authEmailState = remember { mutableStateOf(launchRequest?.authAction) }
        val authCodeState = remember { mutableStateOf(launchRequest?.authToken) }
        val authReturnSectionState = remember { mutableStateOf(launchRequest?.authUid) }
        val authErrorState = remember { mutableStateOf<String?>(null) }
        val dialogTitleState = remember { mutableStateOf<String?>(null) }
        val dialogMessageState = remember { mutableStateOf<String?>(null) }
        val fundraisingIdState = remember { mutableStateOf<String?>(null) }
        val fundraisingKeyState = remember { mutableStateOf<String?>(null) }
        val fundraisingOpenState = remember { mutableStateOf(false) }
        val fundraisingReturnSectionState = remember { mutableStateOf<String?>(null) }
        val selectedRideState = remember { mutableStateOf<RideEntity?>(null) }
        val scanModeState = remember { mutableStateOf<ScanMode?>(null) }
        // The initial section is computed by ActionTask from the launch request, the application
        // and the login state. Like the other saveable holders, it is restored rather than
        // recomputed after recreation.
        val sectionState = rememberSaveable(
            init = ActionTask(launchRequest, application, isLoggedInState, 25)
        ) as MutableState<String?>

        // Re-apply the launch request whenever the activity receives a new intent
        val launchIntent = activity.latestIntent.value
        // Also runs on first composition with the current intent. Each holder is passed through v,
        // so the coroutine writes to the same holders the screen reads. The effect restarts only
        // when latestIntent's value changes.
        LaunchedEffect(
            launchIntent,
            block = IntentRouteCoroutine(
                activity, v(isLoggedInState), v(pendingIntentState), v(launchFlagState), v(launchTargetState),
                v(launchTypeState), v(organizationIdState), v(organizationNameState), v(eventIdState), v(eventDateState),
                v(publicItemIdState), v(launchKeyState), v(itemIdState), v(galleryIdState), v(noticeIdState), v(requestIdState),
                v(documentIdState), v(creativeStudioKeyState), v(creativeStudioIdState), v(creativeStudioDraftState),
                v(creativeStudioResultState), v(referenceIdState), v(referenceTypeState), v(authEmailState), v(authCodeState),
                v(authReturnSectionState), v(authInputState), v(authSubmittingState), v(sectionState), scope,
                v(conversationIdState), application, v(fundraisingIdState), v(fundraisingKeyState), null
            ) as suspend CoroutineScope.() -> Unit,
        )

        // Both values are read during composition so that a change in either restarts
        // MessagingSessionCoroutine with the current section.
        val canUseInternalMessages = messagingSessionState.value.canUseInternalMessages
        val currentSection = sectionState.value
        LaunchedEffect(
            canUseInternalMessages,
            currentSection,
            block = MessagingSessionCoroutine(
                application, sectionState, messagingSessionState, conversationIdState, isLoggedInState
            ),
        )

        // The key is compared only when MainContent recomposes. A token change restarts the
        // conversation load, cancelling any load still running.
        LaunchedEffect(
            application.session.access,
            block = { LoadConversationsTask(application, isLoggedInState, sectionState).run() },
        )

        val currentLifecycleOwner = LocalLifecycleOwner.current
        // When the lifecycle owner or the login state changes, Compose disposes the previous
        // effect before running a new one. Its setup and cleanup therefore never overlap for the
        // same owner.
        DisposableEffect(
            currentLifecycleOwner,
            isLoggedInState.value,
            effect = SwitchLambda(9, currentLifecycleOwner, scope, isLoggedInState, application, false)
                as DisposableEffectScope.() -> DisposableEffectResult,
        )

        // Keyed on login and on canUseInternalMessages. Losing either disposes the current effect,
        // and regaining it creates a new one. The holder is cast to accept a null session state.
        DisposableEffect(
            isLoggedInState.value,
            messagingSessionState.value.canUseInternalMessages,
            effect = MessagingConnectionEffect(
                application, isLoggedInState, messagingSessionState as MutableState<InternalMessagingSessionState?>, scope
            ) as DisposableEffectScope.() -> DisposableEffectResult,
        )

        val scanResultState = remember { mutableStateOf<String?>(null) }

        // Traces: a launch flag or the "organizations" section always enables back. If logged out
        // otherwise, launchFlagState.value is false inside this branch, so back is not handled.
        // For a logged-in public customer, back is off only at section null. For staff, it is off
        // only when scan mode, selected ride and section are all null. Example: staff at section
        // "events" → true.
        val backEnabled = if (!launchFlagState.value && sectionState.value != "organizations") {
            if (!isLoggedInState.value) {
                launchFlagState.value
            } else if (
                if (application.session.isPublicCustomer) {
                    sectionState.value == null
                } else {
                    scanModeState.value == null && selectedRideState.value == null && sectionState.value == null
                }
            ) {
                false
            } else {
                true
            }
        } else {
            true
        }
        // ScreenStateReset receives every holder it may clear on back, passed through typed(). It
        // runs only while backEnabled is true; otherwise the system default back handling applies.
        BackHandler(
            backEnabled,
            ScreenStateReset(
                application, sectionState.typed(), eventIdState.typed(), eventDateState.typed(),
                publicItemIdState.typed(), launchTargetState.typed(), isLoggedInState.typed(),
                launchFlagState.typed(), authInputState.typed(), authSubmittingState.typed(),
                authEmailState.typed(), authCodeState.typed(), authReturnSectionState.typed(),
                scanModeState.typed(), selectedRideState.typed(), creativeStudioResultState.typed(),
                creativeStudioKeyState.typed(), creativeStudioIdState.typed(), creativeStudioDraftState.typed(),
                creativeStudioSelectionState.typed(), detailOverlayState.typed(), fundraisingIdState.typed(),
                fundraisingKeyState.typed(), fundraisingOpenState.typed(),
                fundraisingReturnSectionState.typed(), itemIdState.typed(), galleryIdState.typed()
            ),
        )

        val loggedIn = isLoggedInState.value
        val publicCustomer = application.session.isPublicCustomer
        val section = sectionState.value
        val launchFlag = launchFlagState.value
        val fundraisingReturnSection = fundraisingReturnSectionState.value
        // Sections shown with the public bar colour
        val usePublicColors = if (!launchFlag && loggedIn &&
            !listOf("public", "organizations", "public-gallery", "public-content", "volunteers").contains(section)
        ) {
            if (section != "fundraising") {
                publicCustomer && listOf(null, "messages", "member-notifications").contains(section)
            } else if (!publicCustomer && !listOf("public", "organizations").contains(fundraisingReturnSection)) {
                false
            } else {
                true
            }
        } else {
            true
        }

        val loggedInForStaff = isLoggedInState.value
        val publicCustomerForStaff = application.session.isPublicCustomer
        val staffSection = sectionState.value
        val launchFlagForStaff = launchFlagState.value
        val staffReturnSection = fundraisingReturnSectionState.value
        // Staff sections shown with the staff bar colour
        val useStaffColors = if (!launchFlagForStaff && loggedInForStaff && !publicCustomerForStaff &&
            (staffSection != "fundraising" || !listOf("public", "organizations").contains(staffReturnSection))
        ) {
            listOf(
                null, "operations", "account", "governance", "creation",
                "creative-studio", "creative-studio-print", "member-notifications", "messages",
                "opl-admin", "system-errors", "platform-admin", "gallery-moderation", "notices",
                "gallery", "requests", "reservations", "operational-documents", "events", "routes",
                "fleet-braking", "ticket-workshop", "fare-workshop", "ticket-products",
                "dispatcher", "inspector", "fundraising"
            ).contains(staffSection)
        } else {
            false
        }

        // Staff colours are checked first. Whenever useStaffColors is true the user is staff at a
        // non-public section, so usePublicColors is already false there and the order does not
        // hide a case.
        val barColor = if (useStaffColors) {
            StaffBarColor
        } else if (usePublicColors) {
            PublicBarColor
        } else {
            // With neither flag set, the colour comes from the branding highlight through
            // parseColor, with DefaultHighlightColor passed alongside. A missing highlight is
            // passed as an empty string.
            val branding = brandingState.value
            val highlightColor = branding?.highlightColor
            parseColor(highlightColor ?: "", DefaultHighlightColor)
        }
        // SideEffect runs after every successful recomposition. The bar colour and both flags are
        // handed to StatusBarColorAction each time, not only when they change.
        SideEffect { StatusBarColorAction(activity, barColor.value.toLong(), useStaffColors, usePublicColors, v(brandingState)).a() }

        // The body gets every holder created above plus the constructor's holders, so screens and
        // these helpers write to one set of states.
        MainScaffold(useStaffColors) {
            MainScreenBody(
                barColor, isAuthenticated, useStaffColors, application, launchFlagState, launchKeyState,
                launchTargetState, organizationNameState, eventIdState, eventDateState, publicItemIdState,
                itemIdState, galleryIdState, detailOverlayState, sectionState, scope, activity,
                organizationIdState, selectedTabState, menuExpandedState, authErrorState, draftTitleState,
                draftMessageState, draftLinkState, draftImageState, dialogTitleState, dialogMessageState,
                isLoggedInState, authInputState, authSubmittingState, authEmailState, authCodeState,
                authReturnSectionState, conversationIdState, fundraisingReturnSectionState, fundraisingIdState,
                fundraisingKeyState, fundraisingOpenState, referenceIdState, referenceTypeState, launchTypeState,
                pendingIntentState, noticeIdState, requestIdState, documentIdState, creativeStudioKeyState,
                creativeStudioIdState, creativeStudioDraftState, creativeStudioResultState, messagingSessionState,
                selectedRideState, scanModeState, scanResultState, creativeStudioSelectionState,
                creativeStudioPrintState, publicEmailState, navigationState, navigator, snackbarState,
                scaffoldState, contentState, backDispatcher, footerState, resultLauncher, pageState, extraState
            )
        }
    }

    companion object {

        /** The state under the name the Java handlers take it by. */
        @Suppress("UNCHECKED_CAST")
        private fun v(state: MutableState<*>): v0.V_2<Any?> = v0.V_2.of(state as MutableState<Any?>)

        @JvmStatic
        fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        @JvmStatic
        fun setBooleanValue(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        @JvmStatic
        fun readEnabled(state: MutableState<Boolean>): Boolean = state.value

        /**
         * Launches logoutCoroutine with the activity, the application and each section's holder
         * converted by typed(). It returns as soon as the coroutine is launched, so callers must
         * not expect the work to be done on return. Because the coroutine runs in the activity's
         * lifecycleScope, destroying the activity cancels it.
         */
        @JvmStatic
        fun launchSessionRefresh(
            activity: MainActivity,
            application: M131Application,
            accountState: MutableState<*>,
            operationsState: MutableState<*>,
            governanceState: MutableState<*>,
            creationState: MutableState<*>,
            creativeStudioState: MutableState<*>,
            creativeStudioPrintState: MutableState<*>,
            memberNotificationsState: MutableState<*>,
            messagesState: MutableState<*>,
            oplAdminState: MutableState<*>,
            systemErrorsState: MutableState<*>,
            platformAdminState: MutableState<*>,
            galleryModerationState: MutableState<*>,
            noticesState: MutableState<*>,
            galleryState: MutableState<*>,
            requestsState: MutableState<*>,
            reservationsState: MutableState<*>,
            operationalDocumentsState: MutableState<*>,
            eventsState: MutableState<*>,
            routesState: MutableState<*>,
            fleetBrakingState: MutableState<*>,
            ticketWorkshopState: MutableState<*>,
            fareWorkshopState: MutableState<*>,
            ticketProductsState: MutableState<*>,
            dispatcherState: MutableState<*>,
            inspectorState: MutableState<*>,
            fundraisingState: MutableState<*>,
            organizationsState: MutableState<*>,
            publicGalleryState: MutableState<*>,
            publicContentState: MutableState<*>,
            volunteersState: MutableState<*>,
            membershipState: MutableState<*>,
        ) {
            activity.lifecycleScope.launch {
                logoutCoroutine(
                    application, activity, accountState.typed(), operationsState.typed(),
                    governanceState.typed(), creationState.typed(), creativeStudioState.typed(),
                    creativeStudioPrintState.typed(), memberNotificationsState.typed(), messagesState.typed(),
                    oplAdminState.typed(), systemErrorsState.typed(), platformAdminState.typed(),
                    galleryModerationState.typed(), noticesState.typed(), galleryState.typed(),
                    requestsState.typed(), reservationsState.typed(), operationalDocumentsState.typed(),
                    eventsState.typed(), routesState.typed(), fleetBrakingState.typed(),
                    ticketWorkshopState.typed(), fareWorkshopState.typed(), ticketProductsState.typed(),
                    dispatcherState.typed(), inspectorState.typed(), fundraisingState.typed(),
                    organizationsState.typed(), publicGalleryState.typed(), publicContentState.typed(),
                    volunteersState.typed(), membershipState.typed()
                )
            }
        }

        /**
         * The previous section is read before the section is overwritten; null becomes
         * "governance". Example: opening creation from section null stores "governance", which
         * closeCreation later returns to.
         */
        @JvmStatic
        fun openCreation(
            organizationIdState: MutableState<String?>,
            organizationNameState: MutableState<String?>,
            sectionState: MutableState<String?>,
            previousSectionState: MutableState<String?>,
            organizationId: String,
            organizationName: String,
        ) {
            organizationIdState.value = organizationId
            organizationNameState.value = organizationName
            val current = sectionState.value
            previousSectionState.value = current ?: "governance"
            sectionState.value = "creation"
        }

        /**
         * kind's ordinal selects the target. Ordinals 0 to 7 are mapped, and any higher ordinal
         * throws NoWhenBranchMatchedException after the states were already cleared.
         * fundraisingReturnSectionState is not part of the clearing and changes only for ordinal
         * 3.
         */
        @JvmStatic
        fun openSectionLink(
            organizationIdState: MutableState<String?>,
            organizationNameState: MutableState<String?>,
            eventIdState: MutableState<String?>,
            eventDateState: MutableState<String?>,
            itemIdState: MutableState<String?>,
            campaignIdState: MutableState<String?>,
            campaignTitleState: MutableState<String?>,
            sectionState: MutableState<String?>,
            fundraisingReturnSectionState: MutableState<String?>,
            link: SectionLink,
        ) {
            // Runs first so values from an earlier link never carry over. Each branch sets only
            // what its target needs, and the rest stays null.
            clearNavigationState(
                organizationIdState, organizationNameState, eventIdState, eventDateState, itemIdState,
                campaignIdState, campaignTitleState
            )
            val kind = link.kind.ordinal
            val organizationName = link.organizationName
            val organizationId = link.organizationId
            val itemTitle = link.itemTitle
            val eventDate = link.eventDate
            val itemId = link.itemId
            when (kind) {
                0 -> {
                    organizationIdState.value = organizationId
                    organizationNameState.value = organizationName
                    eventIdState.value = link.eventId
                    eventDateState.value = eventDate
                    sectionState.value = "events"
                }

                // The reservation target uses itemId, like the dispatcher and volunteers targets.
                // The organisation is kept only here and for events.
                1 -> {
                    organizationIdState.value = organizationId
                    organizationNameState.value = organizationName
                    itemIdState.value = itemId
                    sectionState.value = "reservations"
                }

                2 -> {
                    itemIdState.value = itemId
                    sectionState.value = "dispatcher"
                }

                // The return section "member-notifications" makes fundraising show staff colours
                // for staff and public colours for public customers. For ordinal 4, the campaign
                // states are set but the target is "platform-admin".
                3 -> {
                    campaignIdState.value = itemId
                    campaignTitleState.value = itemTitle
                    fundraisingReturnSectionState.value = "member-notifications"
                    sectionState.value = "fundraising"
                }

                4 -> {
                    campaignIdState.value = itemId
                    campaignTitleState.value = itemTitle
                    sectionState.value = "platform-admin"
                }

                5 -> {
                    itemIdState.value = itemId
                    eventDateState.value = eventDate
                    sectionState.value = "volunteers"
                }

                // Ordinals 6 and 7 only set the section; every cleared state stays null.
                6 -> sectionState.value = "notices"

                7 -> sectionState.value = "public"

                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun clearNavigationState(
            organizationIdState: MutableState<String?>,
            organizationNameState: MutableState<String?>,
            eventIdState: MutableState<String?>,
            eventDateState: MutableState<String?>,
            itemIdState: MutableState<String?>,
            campaignIdState: MutableState<String?>,
            campaignTitleState: MutableState<String?>,
        ) {
            organizationIdState.value = null
            organizationNameState.value = null
            eventIdState.value = null
            eventDateState.value = null
            itemIdState.value = null
            campaignIdState.value = null
            campaignTitleState.value = null
        }

        /**
         * Hides the auth form and empties it. resetPendingRequest below does the same clearing but
         * shows the form and takes the input and submitting values as parameters.
         */
        @JvmStatic
        fun resetFormState(
            authVisibleState: MutableState<Boolean>,
            authInputState: MutableState<String>,
            authSubmittingState: MutableState<Boolean>,
            authEmailState: MutableState<String?>,
            authCodeState: MutableState<String?>,
            authReturnSectionState: MutableState<String?>,
        ) {
            val hidden = false
            authVisibleState.value = hidden
            authInputState.value = ""
            authSubmittingState.value = hidden
            authEmailState.value = null
            authCodeState.value = null
            authReturnSectionState.value = null
        }

        @JvmStatic
        fun resetPendingRequest(
            authInputState: MutableState<String>,
            authSubmittingState: MutableState<Boolean>,
            authEmailState: MutableState<String?>,
            authCodeState: MutableState<String?>,
            authReturnSectionState: MutableState<String?>,
            authVisibleState: MutableState<Boolean>,
            input: String = "",
            submitting: Boolean = false,
        ) {
            authInputState.value = input
            authSubmittingState.value = submitting
            authEmailState.value = null
            authCodeState.value = null
            authReturnSectionState.value = null
            authVisibleState.value = true
        }

        /**
         * The conversation id is set synchronously, before the loader starts. The loader receives
         * the same section and conversation holders and runs in the caller's scope, so it is
         * cancelled with that scope.
         */
        @JvmStatic
        fun setMessageRoute(
            scope: CoroutineScope,
            conversationIdState: MutableState<String?>,
            application: M131Application,
            sectionState: MutableState<String?>,
            conversationId: String?,
        ) {
            conversationIdState.value = conversationId
            scope.launch {
                InternalMessagesTabLoader(application, sectionState, conversationIdState).load()
            }
        }

        /**
         * The previous section is read before it is cleared. Example: previous "governance" also
         * clears the governance selection and returns there. A null previous section returns to
         * section null.
         */
        @JvmStatic
        fun closeCreation(
            previousSectionState: MutableState<String?>,
            organizationIdState: MutableState<String?>,
            organizationNameState: MutableState<String?>,
            creationDraftState: MutableState<String?>,
            creationResultState: MutableState<String?>,
            governanceSelectionState: MutableState<String?>,
            sectionState: MutableState<String?>,
        ) {
            val previousSection = previousSectionState.value
            organizationIdState.value = null
            organizationNameState.value = null
            creationDraftState.value = null
            creationResultState.value = null
            previousSectionState.value = null
            if (previousSection == "governance") {
                governanceSelectionState.value = null
            }
            sectionState.value = previousSection
        }

        /**
         * Copies the request into the screen's holders and sets the section last. "authentication"
         * and "messages" return early and skip the conversation and fundraising steps, and only
         * "messages" leaves the section for setMessageRoute.
         */
        @JvmStatic
        fun applyEntryState(
            launchFlagState: MutableState<Boolean>,
            targetIdState: MutableState<String?>,
            targetTypeState: MutableState<String?>,
            organizationIdState: MutableState<String?>,
            organizationNameState: MutableState<String?>,
            eventIdState: MutableState<String?>,
            eventDateState: MutableState<String?>,
            publicItemIdState: MutableState<String?>,
            itemKeyState: MutableState<String?>,
            itemIdState: MutableState<String?>,
            galleryIdState: MutableState<String?>,
            noticeIdState: MutableState<String?>,
            documentIdState: MutableState<Int?>,
            creativeStudioKeyState: MutableState<String?>,
            creativeStudioIdState: MutableState<String?>,
            creativeStudioDraftState: MutableState<String?>,
            creativeStudioResultState: MutableState<String?>,
            referenceIdState: MutableState<String?>,
            referenceTypeState: MutableState<String?>,
            authEmailState: MutableState<String?>,
            authCodeState: MutableState<String?>,
            authReturnSectionState: MutableState<String?>,
            authInputState: MutableState<String>,
            authSubmittingState: MutableState<Boolean>,
            authVisibleState: MutableState<Boolean>,
            sectionState: MutableState<String?>,
            scope: CoroutineScope,
            conversationIdState: MutableState<String?>,
            application: M131Application,
            fundraisingIdState: MutableState<String?>,
            fundraisingKeyState: MutableState<String?>,
            request: AppDeepLinkDestination,
        ) {
            // The launch flag comes from loginRequired; while set, back is enabled and public
            // colours apply.
            launchFlagState.value = request.loginRequired
            targetIdState.value = request.targetId
            targetTypeState.value = request.targetType
            organizationIdState.value = request.organizationId
            organizationNameState.value = request.organizationSlug
            eventIdState.value = request.eventId
            eventDateState.value = request.eventView
            val section = request.section
            // Only a "public" link keeps its public surface; any other section clears it.
            publicItemIdState.value = request.takeIf { section == "public" }?.publicSurface
            val itemKey = request.offerToken
            itemKeyState.value = itemKey
            val itemId = request.segmentOfferToken
            itemIdState.value = itemId
            // The gallery id and the event date both start from eventView. A "public-gallery" link
            // then replaces the event date below.
            galleryIdState.value = request.eventView
            noticeIdState.value = request.routeView
            documentIdState.value = request.eventDraftPage
            // Same rule as the initial creative studio states: "creative-studio-print" gives a key
            // and a null id. The draft and result are always cleared so a new link never shows an
            // old draft.
            creativeStudioKeyState.value = request
                .takeIf { listOf("creative-studio", "creative-studio-print").contains(section) }
                ?.offerToken
            creativeStudioIdState.value = request.takeIf { section == "creative-studio" }?.segmentOfferToken
            creativeStudioDraftState.value = null
            creativeStudioResultState.value = null
            referenceIdState.value = request.contentToken
            referenceTypeState.value = request.contentAction
            // A gallery link's filters are the public gallery's states (RouteContent's gallery organisation,
            // vehicle and event, which ScreenStateReset clears on leaving the gallery).
            if (section == "public-gallery") {
                organizationNameState.value = request.galleryOrganizationId
                eventIdState.value = request.galleryVehicleId
                eventDateState.value = request.galleryEventId
            }
            // The auth form is shown with fresh input and the link's email, code and return
            // section. The section becomes null, and the conversation and fundraising states keep
            // their old values.
            if (section == "authentication") {
                authEmailState.value = request.authAction
                authCodeState.value = request.authToken
                authReturnSectionState.value = request.authUid
                authInputState.value = ""
                authSubmittingState.value = false
                authVisibleState.value = true
                sectionState.value = null
                return
            }
            // Messages go through setMessageRoute, which takes the request's conversation id,
            // possibly null, and sets the section asynchronously.
            if (section == "messages") {
                setMessageRoute(scope, conversationIdState, application, sectionState, request.conversationId)
                return
            }
            // Reached only for sections other than authentication and messages. The conversation
            // id is cleared, while the fundraising states change only for a "fundraising" link.
            conversationIdState.value = null
            if (section == "fundraising") {
                // The fundraising link reuses the offer tokens: segmentOfferToken as the id and
                // offerToken as the key.
                fundraisingIdState.value = itemId
                fundraisingKeyState.value = itemKey
            }
            sectionState.value = section
        }
    }
}
