/*
 * Picks the single screen for the value in the route state and draws it, serving as the composable
 * lambda that Compose invokes with a composer and a change mask. The constructor holds every
 * shared navigation, session, studio and ride state holder, plus the application, activity and
 * coroutine scope. render tests the route and the current user's role flags in a fixed priority
 * order and returns right after the first branch that matches. Before drawing, most branches
 * remember callback objects built from those holders, so screens navigate by writing the shared
 * states, which leads to a new pass through these checks.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.MainActivity
import cz.valrator.kontrola.data.RideEntity
import cz.valrator.kontrola.data.ScanMode
import kotlinx.coroutines.CoroutineScope

/**
 * Composable content that shows the screen belonging to the current route.
 */
class RouteContent(
    val application: M131Application,
    val loggedIn: MutableState<Boolean>,
    val volunteerState: MutableState<*>,
    val organizationsState: MutableState<*>,
    val membershipState: MutableState<*>,
    val galleryState: MutableState<*>,
    val galleryFilterState: MutableState<*>,
    val galleryItemState: MutableState<*>,
    val selectedOrganizationId: MutableState<String?>,
    val selectedOrganizationName: MutableState<String?>,
    val backRoute: MutableState<*>,
    val route: MutableState<String?>,
    val scope: CoroutineScope,
    val activity: MainActivity,
    val rideState: MutableState<*>,
    val creationId: MutableState<String?>,
    val creationOrigin: MutableState<*>,
    val targetRecordId: MutableState<String?>,
    val targetOrganizationId: MutableState<String?>,
    val targetOrganizationName: MutableState<String?>,
    val targetFilter: MutableState<String?>,
    val targetQuery: MutableState<String?>,
    val targetEntityId: MutableState<String?>,
    val targetEntityType: MutableState<String?>,
    val isPublicUser: MutableState<Boolean>,
    val loginEmail: MutableState<String>,
    val loginRemember: MutableState<Boolean>,
    val loginPassword: MutableState<String>,
    val loginName: MutableState<String>,
    val loginPhone: MutableState<String>,
    val messageThreadId: MutableState<String>,
    val entryRoute: MutableState<String?>,
    val historyRoute: MutableState<*>,
    val historyTab: MutableState<*>,
    val historyItem: MutableState<*>,
    val publicContentId: MutableState<*>,
    val publicContentType: MutableState<*>,
    val onboardingState: MutableState<*>,
    val signInResult: MutableState<*>,
    val eventId: MutableState<String?>,
    val transitRouteId: MutableState<String?>,
    val eventIndex: MutableState<Int?>,
    val studioTemplateId: MutableState<String?>,
    val studioDesignId: MutableState<String?>,
    val studioFormat: MutableState<String?>,
    val studioState: MutableState<*>,
    val messagingState: MutableState<*>,
    val selectedRide: MutableState<RideEntity?>,
    val scanModeState: MutableState<ScanMode?>,
    val pendingNavigation: MutableState<*>,
    val studioProductId: MutableState<Long?>,
    val ticketProductId: MutableState<Long?>,
) : Function2<Composer, Int, Unit> {

    // The composer group and remembered-value calls below are the expanded form of the remember blocks.
    @Suppress("UNCHECKED_CAST")
    fun render(changed: Int, composer: Composer) {
        // Skipping happens only when the low two bits of changed equal 2 and composer.skipping is
        // true. skipToGroupEnd then leaves the content from the previous composition in place, and
        // none of the route checks below run. Every other combination falls through to the checks
        // in full.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The five route checks at the top, and the launch-event check after them, run before any
        // sign-in test, so these screens render whether or not loggedIn or isPublicUser is set.
        // Each branch opens a replace group with its own key and closes it before returning.
        // Because the keys differ, moving from one branch to another makes the composer drop the
        // old branch's subtree and its remembered values instead of reusing them.
        if (routeValue(route) == "volunteers") {
            composer.startReplaceGroup(-582298120)
            // A new ScreenLambda3 is constructed each time this line runs, because this method
            // wraps it in no rememberedValue guard. It receives most holders converted through
            // asV2, plus the coroutine scope passed as is.
            ScreenContainer(
                D0.o_2.d(
                    1130214070,
                    ScreenLambda3(application, route.asV2(), backRoute.asV2(), loggedIn.asV2(), scope, volunteerState.asV2(),
                        targetRecordId.asV2(), targetOrganizationId.asV2(), targetOrganizationName.asV2(), targetFilter.asV2(),
                        targetQuery.asV2(), targetEntityId.asV2(), targetEntityType.asV2(), isPublicUser.asV2(), loginEmail.asV2(),
                        loginRemember.asV2(), loginPassword.asV2(), loginName.asV2(), loginPhone.asV2(),
                        messageThreadId.asV2(), selectedOrganizationId.asV2()),
                    composer
                ), composer, 6
            )
            // Every branch closes the group it opened before returning. Dropping an
            // endReplaceGroup here would leave the composer with an unbalanced group, and the
            // group calls that follow on the next pass would be recorded at the wrong depth.
            composer.endReplaceGroup()
            return
        }
        if (routeValue(route) == "fundraising") {
            composer.startReplaceGroup(-582239441)
            // Access is granted when the user is signed in (isPublicUser holds the session's
            // signed-in flag here, as in the landing check below), when the current user is a
            // public customer, or when the section was entered through the "public" or
            // "organizations" route. Any one of the three is enough.
            val allowed = isPublicUser.value || application.currentUser().isPublicCustomer
                    || entryRouteValue(entryRoute) in listOf("public", "organizations")
            // Example: a visitor with isPublicUser false who is not a public customer gets allowed
            // true when entryRoute holds "organizations", and false when it holds "account" or
            // null. allowed is recomputed on every pass rather than remembered. SeoEditorContent
            // is built fresh each time from the raw holders.
            AccessGate(
                allowed,
                D0.o_2.d(
                    -203780474,
                    SeoEditorContent(application, route, backRoute, selectedOrganizationId, creationId,
                        creationOrigin, historyRoute, historyTab, historyItem, targetOrganizationId,
                        targetOrganizationName, targetFilter, targetQuery, targetRecordId, targetEntityId,
                        targetEntityType, entryRoute, isPublicUser),
                    composer
                ), composer
            )
            composer.endReplaceGroup()
            return
        }
        if (routeValue(route) == "organizations") {
            composer.startReplaceGroup(-582193234)
            // OfferContent, like SeoEditorContent, VolunteerScreenContent and RouteEditorScreens,
            // receives the MutableState holders themselves. The ScreenLambda3,
            // OrganizationScreenContent and ComposeContentLambda calls convert each holder with
            // asV2 first. Because these contents hold the same holder objects as this class, any
            // value written into them is what the route checks here read on the next pass.
            ScreenContainer(
                D0.o_2.d(
                    1689825070,
                    OfferContent(application, organizationsState, route, volunteerState, galleryState,
                        galleryFilterState, galleryItemState, isPublicUser, entryRoute, historyRoute, historyTab,
                        historyItem),
                    composer
                ), composer, 6
            )
            composer.endReplaceGroup()
            return
        }
        if (routeValue(route) == "public-gallery") {
            composer.startReplaceGroup(-582098403)
            // VolunteerScreenContent gets loggedIn and the five login field holders. These are the
            // same holders the sign-in gate and the SignInScreen branch below read, so any value
            // written to them here is what those later branches see.
            ScreenContainer(
                D0.o_2.d(
                    1470044463,
                    VolunteerScreenContent(application, galleryState, galleryFilterState, galleryItemState, route,
                        loggedIn, loginEmail, loginRemember, loginPassword, loginName, loginPhone),
                    composer
                ), composer, 6
            )
            composer.endReplaceGroup()
            return
        }
        if (routeValue(route) == "public-content") {
            composer.startReplaceGroup(-582065069)
            // public-content hands RouteEditorScreens the publicContentId and publicContentType
            // holders rather than their values, together with isPublicUser and the literal 5 as
            // given.
            ScreenContainer(
                D0.o_2.d(
                    1250263856,
                    RouteEditorScreens(application, route, publicContentId, publicContentType, isPublicUser, 5),
                    composer
                ), composer, 6
            )
            composer.endReplaceGroup()
            return
        }
        // A launch link to the public section with an event (a new-event notification's event_id, in
        // galleryFilterState) opens that event's detail, signed in or not, until it is closed.
        if (routeValue(route) == "public" && galleryFilterState.value != null) {
            // A plain "public" route whose galleryFilterState is null skips this branch and, once
            // past the sign-in gate, reaches the "public" branch further down. Example: route
            // "public" with galleryFilterState set shows LaunchedEventContent even when loggedIn
            // and isPublicUser are both false. With galleryFilterState null and both flags false,
            // the sign-in gate below is shown instead.
            composer.startReplaceGroup(-582031702)
            ScreenContainer(
                D0.o_2.d(-1539326600, LaunchedEventContent(application, galleryFilterState, galleryState, galleryItemState, route), composer),
                composer, 6
            )
            composer.endReplaceGroup()
            return
        }
        // This sign-in gate is reached only when no route above matched, and is taken when both
        // isPublicUser and loggedIn are false. It returns, so every check below runs with at least
        // one of those two flags set. ScreenLambda3 here receives a different set of holders from
        // the volunteers branch, including onboardingState, rideState and the three history
        // holders.
        if (!isPublicUser.value && !loggedIn.value) {
            composer.startReplaceGroup(-582044036)
            ScreenContainer(
                D0.o_2.d(
                    1030483249,
                    ScreenLambda3(application, loggedIn.asV2(), onboardingState.asV2(), volunteerState.asV2(),
                        membershipState.asV2(), route.asV2(), organizationsState.asV2(), rideState.asV2(),
                        galleryState.asV2(), galleryFilterState.asV2(), galleryItemState.asV2(), isPublicUser.asV2(),
                        loginEmail.asV2(), loginRemember.asV2(), loginPassword.asV2(), loginName.asV2(),
                        loginPhone.asV2(), entryRoute.asV2(), historyRoute.asV2(), historyTab.asV2(),
                        historyItem.asV2()),
                    composer
                ), composer, 6
            )
            composer.endReplaceGroup()
            return
        }
        // loggedIn is read once into loggedInValue for the branch test. Composer.Empty is what
        // rememberedValue returns for a slot that has never been written. Each `=== empty` test
        // below is therefore true on the first composition at that position, and forces the
        // callback to be built.
        val loggedInValue = loggedIn.value
        val empty = Composer.Empty
        // Taken when loggedIn holds true: it draws SignInScreen and returns. Every later branch
        // therefore runs with loggedIn false and, because of the gate above, with isPublicUser
        // true.
        if (loggedInValue) {
            composer.startReplaceGroup(-581971105)
            composer.startReplaceGroup(-1224400529)
            val loggedInChanged = composer.changed(loggedIn)
            // The keys are combined with `or` instead of `||` so every changed call runs on every
            // pass. Each call compares against, and stores into, its own slot, so skipping one
            // after an earlier true would leave that slot stale. changedInstance compares
            // application by identity, while changed compares the holder objects by equality.
            // Replacing a holder therefore counts as a change, but writing a new value into one
            // does not.
            val invalid = composer.changed(volunteerState) or loggedInChanged or composer.changed(organizationsState) or
                    composer.changed(membershipState) or composer.changed(galleryState) or
                    composer.changed(galleryFilterState) or composer.changed(galleryItemState) or
                    composer.changed(selectedOrganizationId) or composer.changed(selectedOrganizationName) or
                    composer.changed(backRoute) or composer.changed(route) or composer.changedInstance(application)
            var completion = composer.rememberedValue()
            // ScreenLoadAction is rebuilt only when one of the twelve keys above reports a change,
            // or when the slot is empty. It also receives values derived from holders that are not
            // keys, such as isPublicUser, the login fields, the target, studio and history holders
            // and signInResult. A change to only one of those leaves the remembered callback in
            // place.
            if (invalid || completion === empty) {
                val created = ScreenLoadAction(application, isPublicUser.asV2(), loggedIn.asV2(), loginEmail.asV2(),
                    loginRemember.asV2(), loginPassword.asV2(), loginName.asV2(), loginPhone.asV2(),
                    signInResult.asV2(), organizationsState.asV2(), onboardingState.asV2(), rideState.asV2(),
                    membershipState.asV2(), galleryState.asV2(), galleryFilterState.asV2(), galleryItemState.asV2(),
                    volunteerState.asV2(), selectedOrganizationId.asV2(), selectedOrganizationName.asV2(),
                    eventId.asV2(), transitRouteId.asV2(), eventIndex.asV2(), studioTemplateId.asV2(),
                    studioDesignId.asV2(), studioFormat.asV2(), studioState.asV2(), publicContentId.asV2(),
                    publicContentType.asV2(), route.asV2(), scope, messageThreadId.asV2(), historyRoute.asV2(),
                    historyTab.asV2(), targetOrganizationId.asV2(), targetOrganizationName.asV2(),
                    targetFilter.asV2(), targetQuery.asV2(), targetRecordId.asV2(), targetEntityId.asV2(),
                    targetEntityType.asV2(), historyItem.asV2(), entryRoute.asV2(), backRoute.asV2())
                composer.updateRememberedValue(created)
                completion = created
            }
            // The unchecked cast relies on this slot holding the callback stored by this same
            // block. Slots are found by position inside the group, so inserting or reordering
            // remember blocks before it would hand back another object, and the cast to a function
            // type would throw ClassCastException.
            val onSignedIn = completion as () -> Unit
            composer.endReplaceGroup()
            // Sibling groups here reuse the same key. The composer tells them apart by their order
            // within the parent group, so the sequence of these blocks must stay the same on every
            // pass through a branch.
            composer.startReplaceGroup(-1224400529)
            val cancelChanged = composer.changed(loggedIn)
            var cancel = composer.rememberedValue()
            if (cancelChanged || cancel === empty) {
                // TextAssetBuilder becomes onCancel for SignInScreen. It is keyed on loggedIn
                // alone, although it also receives the five login field holders through typed
                // along with the leading 1.
                val created = TextAssetBuilder(1, loggedIn.typed(), loginEmail.typed(), loginRemember.typed(),
                    loginPassword.typed(), loginName.typed(), loginPhone.typed())
                composer.updateRememberedValue(created)
                cancel = created
            }
            val onCancel = cancel as () -> Unit
            composer.endReplaceGroup()
            // The five login values are read through their helper functions on this pass and
            // handed to SignInScreen as plain values. The two callbacks above were built from the
            // holders instead.
            val email = loginEmailValue(loginEmail)
            val remember = loginRememberValue(loginRemember)
            val password = loginPasswordValue(loginPassword)
            val name = loginNameValue(loginName)
            val phone = loginPhoneValue(loginPhone)
            composer.startReplaceGroup(5004770)
            val routeChanged = composer.changed(route)
            var back = composer.rememberedValue()
            if (routeChanged || back === empty) {
                // RoleSetter with the route holder becomes onBack. It is rebuilt only when
                // composer.changed reports the route holder itself as changed, not when a new
                // route value is written into it.
                back = RoleSetter(3, route)
                composer.updateRememberedValue(back)
            }
            val onBack = back as () -> Unit
            composer.endReplaceGroup()
            SignInScreen(application, onSignedIn, onCancel, email, remember, password, name, phone, onBack, composer, 0)
            composer.endReplaceGroup()
            return
        }
        // From here on every path has loggedIn false and isPublicUser true. Public customers with
        // internal messaging get the conversation for "messages" here. Any other user on
        // "messages" continues down to the messages check in the lower block, which tests
        // messaging alone. currentUser is called afresh for each test rather than read once.
        val publicCustomer = application.currentUser().isPublicCustomer
        if (publicCustomer && messagingValue(messagingState).canUseInternalMessages && routeValue(route) == "messages") {
            composer.startReplaceGroup(-581939983)
            composer.startReplaceGroup(-1633490746)
            val routeChanged = composer.changed(route)
            var back = composer.rememberedValue()
            if (routeChanged || back === empty) {
                back = RouteStateAction(messageThreadId, route, 7)
                composer.updateRememberedValue(back)
            }
            val onBack = back as () -> Unit
            composer.endReplaceGroup()
            // ConversationScaffold gets the thread id as a value read from messageThreadId on this
            // pass, and onBack built from the holder. RouteStateAction is keyed on route only, so
            // replacing the messageThreadId holder alone keeps the old callback.
            ConversationScaffold(0, onBack, application, messageThreadId.value, composer)
            composer.endReplaceGroup()
            return
        }
        // A public customer on "member-notifications" is served here, with true as the third
        // argument. Other users reach the second member-notifications branch further down, which
        // passes false and also hands selectedRide to its TargetOpenAction.
        if (application.currentUser().isPublicCustomer && routeValue(route) == "member-notifications") {
            composer.startReplaceGroup(-581924032)
            composer.startReplaceGroup(5004770)
            val routeChanged = composer.changed(route)
            var back = composer.rememberedValue()
            if (routeChanged || back === empty) {
                back = StateAction(13, route)
                composer.updateRememberedValue(back)
            }
            val onBack = back as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1224400529)
            val routeChanged1 = composer.changed(route)
            var open = composer.rememberedValue()
            if (routeChanged1 || open === empty) {
                val created = TargetOpenAction(targetOrganizationId, targetOrganizationName, targetFilter,
                    targetQuery, targetRecordId, targetEntityId, targetEntityType, route, entryRoute, 0)
                composer.updateRememberedValue(created)
                open = created
            }
            // onOpen is called with one argument. It is keyed on route only, while
            // TargetOpenAction receives the seven target holders, route and entryRoute directly,
            // with the trailing 0.
            val onOpen = open as (Any?) -> Unit
            composer.endReplaceGroup()
            MemberNotificationsScreen(application, onBack, true, onOpen, composer, 384, 0)
            composer.endReplaceGroup()
            return
        }
        val publicCustomer1 = application.currentUser().isPublicCustomer
        // isSectionRoute decides, from the route and the public-customer flag, whether
        // OrganizationScreenContent handles this route. When it returns true, nothing below runs.
        // It is checked before the "public" branch, so a "public" route it accepts never reaches
        // that branch.
        if (isSectionRoute(routeValue(route), publicCustomer1)) {
            composer.startReplaceGroup(-581907328)
            ScreenContainer(
                D0.o_2.d(
                    151360821,
                    OrganizationScreenContent(route.asV2(), application, activity, volunteerState.asV2(), rideState.asV2(),
                        organizationsState.asV2(), membershipState.asV2(), galleryState.asV2(), galleryFilterState.asV2(),
                        galleryItemState.asV2(), selectedOrganizationId.asV2(), selectedOrganizationName.asV2(),
                        backRoute.asV2(), loggedIn.asV2(), onboardingState.asV2(), scope, isPublicUser.asV2(),
                        messagingState.asV2(), selectedRide.asV2(), scanModeState.asV2(), targetOrganizationId.asV2(),
                        targetOrganizationName.asV2(), targetFilter.asV2(), targetQuery.asV2(), targetRecordId.asV2(),
                        targetEntityId.asV2(), targetEntityType.asV2(), historyRoute.asV2(), historyTab.asV2(),
                        historyItem.asV2(), entryRoute.asV2(), studioTemplateId.asV2(), studioDesignId.asV2(),
                        studioFormat.asV2(), studioState.asV2(), pendingNavigation.asV2(), messageThreadId.asV2()),
                    composer
                ), composer, 6
            )
            composer.endReplaceGroup()
            return
        }
        // This branch is reached for "public" only when galleryFilterState is null, since the
        // launch-event branch above takes the other case, and only when isSectionRoute declined
        // the route. ComposeContentLambda receives the same holders as OrganizationScreenContent,
        // plus the five login field holders.
        if (routeValue(route) == "public") {
            composer.startReplaceGroup(-581821124)
            ScreenContainer(
                D0.o_2.d(
                    -1539326599,
                    ComposeContentLambda(application, activity, volunteerState.asV2(), rideState.asV2(),
                        organizationsState.asV2(), membershipState.asV2(), galleryState.asV2(), galleryFilterState.asV2(),
                        galleryItemState.asV2(), selectedOrganizationId.asV2(), selectedOrganizationName.asV2(),
                        backRoute.asV2(), route.asV2(), loggedIn.asV2(), onboardingState.asV2(), scope, isPublicUser.asV2(),
                        messagingState.asV2(), selectedRide.asV2(), scanModeState.asV2(), targetOrganizationId.asV2(),
                        targetOrganizationName.asV2(), targetFilter.asV2(), targetQuery.asV2(), targetRecordId.asV2(),
                        targetEntityId.asV2(), targetEntityType.asV2(), historyRoute.asV2(), historyTab.asV2(),
                        historyItem.asV2(), entryRoute.asV2(), studioTemplateId.asV2(), studioDesignId.asV2(),
                        studioFormat.asV2(), studioState.asV2(), pendingNavigation.asV2(), loginEmail.asV2(),
                        loginRemember.asV2(), loginPassword.asV2(), loginName.asV2(), loginPhone.asV2(),
                        messageThreadId.asV2()),
                    composer
                ), composer, 6
            )
            composer.endReplaceGroup()
            return
        }
        // A null route and the "operations" route both skip this block and land on the operations
        // home at the end of render. Example: route null or "operations" draws
        // OperationsHomeScreen, and route "requests" enters this block and draws RequestsScreen. A
        // route that matches no check inside ends in the ride and scan flow at the bottom of the
        // block.
        val currentRoute = routeValue(route)
        if (currentRoute != null && routeValue(route) != "operations") {
            if (routeValue(route) == "account") {
                composer.startReplaceGroup(-581528204)
                composer.startReplaceGroup(5004770)
                val routeChanged = composer.changed(route)
                var back = composer.rememberedValue()
                if (routeChanged || back === empty) {
                    back = StateAction(4, route)
                    composer.updateRememberedValue(back)
                }
                val onBack = back as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1224400529)
                // The navigator's key list checks activity and application by identity, plus
                // twelve holders. Holders it also receives, such as the target, history, studio,
                // isPublicUser, selectedRide, scanModeState and pendingNavigation holders, are not
                // keys. Replacing only those keeps the old navigator.
                val instancesChanged = composer.changedInstance(activity) or composer.changedInstance(application) or
                        composer.changed(volunteerState)
                val invalid = composer.changed(rideState) or instancesChanged or composer.changed(organizationsState) or
                        composer.changed(membershipState) or composer.changed(galleryState) or
                        composer.changed(galleryFilterState) or composer.changed(galleryItemState) or
                        composer.changed(selectedOrganizationId) or composer.changed(selectedOrganizationName) or
                        composer.changed(backRoute) or composer.changed(route) or composer.changed(loggedIn)
                var navigator = composer.rememberedValue()
                if (invalid || navigator === empty) {
                    // RouteNavigator is built with the same holders in four branches of render,
                    // differing only in the trailing integer: 2, 3, 4 and 5. Each sits in its own
                    // replace group, so each keeps a separate remembered instance.
                    val created = RouteNavigator(activity, application, selectedRide, scanModeState,
                        targetOrganizationId, targetOrganizationName, targetFilter, targetQuery, targetRecordId,
                        targetEntityId, targetEntityType, historyRoute, historyTab, historyItem, entryRoute,
                        volunteerState, rideState, organizationsState, membershipState, galleryState,
                        galleryFilterState, galleryItemState, selectedOrganizationId, selectedOrganizationName,
                        studioTemplateId, studioDesignId, studioFormat, studioState, backRoute, route, isPublicUser,
                        loggedIn, pendingNavigation, 3)
                    composer.updateRememberedValue(created)
                    navigator = created
                }
                val onNavigate = navigator as () -> Unit
                composer.endReplaceGroup()
                AccountScreen(application, onBack, onNavigate, composer, 0)
                composer.endReplaceGroup()
                return
            }
            val governance = routeValue(route) == "governance"
            if (governance) {
                composer.startReplaceGroup(-581517286)
                composer.startReplaceGroup(-1746271574)
                // The governance onBack is keyed on selectedOrganizationId, backRoute and route.
                // These are the three holders RouteStatePairAction receives, so the callback is
                // rebuilt whenever any of them is replaced.
                val invalid = composer.changed(selectedOrganizationId) or composer.changed(backRoute) or
                        composer.changed(route)
                var back = composer.rememberedValue()
                if (invalid || back === empty) {
                    back = RouteStatePairAction(selectedOrganizationId, backRoute, route, 7)
                    composer.updateRememberedValue(back)
                }
                val onBack = back as () -> Unit
                composer.endReplaceGroup()
                // The selected organization is read as a value on this pass and may be null.
                // GovernanceScreen receives it unchanged, with no check here.
                val organizationId = selectedOrganizationIdValue(selectedOrganizationId)
                composer.startReplaceGroup(-1224400529)
                val invalid1 = composer.changed(selectedOrganizationId) or composer.changed(selectedOrganizationName) or
                        composer.changed(backRoute) or composer.changed(route) or composer.changed(creationId) or
                        composer.changed(creationOrigin)
                var open = composer.rememberedValue()
                if (invalid1 || open === empty) {
                    // GovernanceNavigator is used as a two-argument open callback and is keyed on
                    // six holders. The studio, entryRoute and history holders it also receives,
                    // several through typed, are not keys.
                    val created = GovernanceNavigator(selectedOrganizationId, selectedOrganizationName, backRoute.typed(),
                        route, creationId, creationOrigin.typed(), studioTemplateId, studioDesignId, studioFormat,
                        studioState.typed(), entryRoute, historyRoute.typed(), historyTab.typed(), historyItem.typed())
                    composer.updateRememberedValue(created)
                    open = created
                }
                val onOpen = open as (Any?, Any?) -> Unit
                composer.endReplaceGroup()
                GovernanceScreen(application, onBack, organizationId, onOpen, composer, 0)
                composer.endReplaceGroup()
                return
            }
            if (routeValue(route) == "creation") {
                composer.startReplaceGroup(-843874046)
                val organizationId = selectedOrganizationIdValue(selectedOrganizationId)
                // CreationScreen is drawn only when a selected organization exists. With a null
                // organization, the group opens and closes empty and render still returns, so the
                // creation route shows nothing. With organization "o1" and creationId null,
                // CreationScreen gets "o1" and a null creation id.
                if (organizationId != null) {
                    val creation = creationIdValue(creationId)
                    composer.startReplaceGroup(-1746271574)
                    val invalid = composer.changed(creationOrigin) or composer.changed(creationId) or
                            composer.changed(route)
                    var back = composer.rememberedValue()
                    if (invalid || back === empty) {
                        // The creation onBack is built from creationOrigin, creationId and route,
                        // and is keyed on exactly those three holders.
                        back = RouteStatePairAction(creationOrigin, creationId, route, 8)
                        composer.updateRememberedValue(back)
                    }
                    val onBack = back as () -> Unit
                    composer.endReplaceGroup()
                    CreationScreen(application, organizationId, creation, onBack, composer, 0, 0)
                }
                composer.endReplaceGroup()
                return
            }
            // Both studio routes share this branch. Only printMode tells them apart: it is true
            // for "creative-studio-print" and false for "creative-studio".
            if (routeValue(route) in listOf("creative-studio", "creative-studio-print")) {
                composer.startReplaceGroup(-581393085)
                composer.startReplaceGroup(-1224400529)
                val invalid = composer.changed(backRoute) or composer.changed(route)
                var back = composer.rememberedValue()
                if (invalid || back === empty) {
                    // CreativeStudioBack is keyed on backRoute and route only, although it also
                    // receives the four studio holders and studioProductId.
                    val created = CreativeStudioBack(studioState, studioTemplateId, studioDesignId, studioFormat,
                        studioProductId, backRoute, route)
                    composer.updateRememberedValue(created)
                    back = created
                }
                composer.endReplaceGroup()
                val onBack = back as () -> Unit
                val templateId = studioTemplateIdValue(studioTemplateId)
                // The organization argument for CreativeStudioScreen is the template id when one
                // is set, falling back to the selected organization id. Example: templateId "t1"
                // with selected organization "o9" passes "t1", templateId null passes "o9", and
                // both null passes null.
                val studioOrganizationId = templateId ?: selectedOrganizationIdValue(selectedOrganizationId)
                val designId = studioDesignIdValue(studioDesignId)
                val format = studioFormatValue(studioFormat)
                val printMode = routeValue(route) == "creative-studio-print"
                val productId = studioProductIdValue(studioProductId)
                composer.startReplaceGroup(-1224400529)
                val invalid1 = composer.changed(backRoute) or composer.changed(route)
                var saved = composer.rememberedValue()
                if (invalid1 || saved === empty) {
                    // CreativeStudioSaved becomes the one-argument onSaved callback. It is also
                    // keyed on backRoute and route only, while it receives ticketProductId, the
                    // four studio holders and studioProductId.
                    val created = CreativeStudioSaved(ticketProductId, studioState, studioTemplateId, studioDesignId,
                        studioFormat, studioProductId, backRoute, route, 2)
                    composer.updateRememberedValue(created)
                    saved = created
                }
                val onSaved = saved as (Any?) -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1224400529)
                val invalid2 = composer.changed(selectedOrganizationId) or composer.changed(creationId) or
                        composer.changed(creationOrigin) or composer.changed(route)
                var open = composer.rememberedValue()
                if (invalid2 || open === empty) {
                    // OpenDetailAction appears in four branches, with the trailing integers 1 to
                    // 4. Each is keyed on selectedOrganizationId, creationId, creationOrigin and
                    // route, and each is used as a two-argument open callback.
                    val created = OpenDetailAction(selectedOrganizationId, creationId, route, creationOrigin, 1)
                    composer.updateRememberedValue(created)
                    open = created
                }
                val onOpen = open as (Any?, Any?) -> Unit
                composer.endReplaceGroup()
                CreativeStudioScreen(application, onBack, studioOrganizationId, designId, format, printMode, null,
                    productId, onSaved, onOpen, composer, 0, 64)
                composer.endReplaceGroup()
                return
            }
            // Only users who are not public customers reach this check, since the earlier
            // member-notifications branch returns for public customers. onOpen here is a
            // TargetOpenAction built with the trailing 1 and selectedRide, keyed on route alone.
            if (routeValue(route) == "member-notifications") {
                composer.startReplaceGroup(-581362673)
                composer.startReplaceGroup(5004770)
                val routeChanged = composer.changed(route)
                var back = composer.rememberedValue()
                if (routeChanged || back === empty) {
                    back = StateAction(5, route)
                    composer.updateRememberedValue(back)
                }
                val onBack = back as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1224400529)
                val routeChanged1 = composer.changed(route)
                var open = composer.rememberedValue()
                if (routeChanged1 || open === empty) {
                    val created = TargetOpenAction(targetOrganizationId, targetOrganizationName, targetFilter,
                        targetQuery, targetRecordId, targetEntityId, targetEntityType, route, entryRoute, 1, selectedRide)
                    composer.updateRememberedValue(created)
                    open = created
                }
                val onOpen = open as (Any?) -> Unit
                composer.endReplaceGroup()
                MemberNotificationsScreen(application, onBack, false, onOpen, composer, 0, 4)
                composer.endReplaceGroup()
                return
            }
            // Example: a non-public user on "messages" without internal messaging matches none of
            // the checks in this block. That user ends in the ride and scan flow at the bottom of
            // the block, rather than on a conversation.
            if (routeValue(route) == "messages" && messagingValue(messagingState).canUseInternalMessages) {
                composer.startReplaceGroup(-581351755)
                composer.startReplaceGroup(-1633490746)
                val routeChanged = composer.changed(route)
                var back = composer.rememberedValue()
                if (routeChanged || back === empty) {
                    back = RouteStateAction(messageThreadId, route, 6)
                    composer.updateRememberedValue(back)
                }
                val onBack = back as () -> Unit
                composer.endReplaceGroup()
                ConversationScaffold(0, onBack, application, messageThreadId.value, composer)
                composer.endReplaceGroup()
                return
            }
            // The plain screens here follow one pattern. A StateAction holding the route holder,
            // keyed on route only, becomes onBack, and the screen receives application and that
            // callback. Each StateAction uses a different integer.
            if (routeValue(route) == "opl-admin") {
                composer.startReplaceGroup(-581339074)
                composer.startReplaceGroup(5004770)
                val routeChanged = composer.changed(route)
                var back = composer.rememberedValue()
                if (routeChanged || back === empty) {
                    back = StateAction(7, route)
                    composer.updateRememberedValue(back)
                }
                val onBack = back as () -> Unit
                composer.endReplaceGroup()
                OplAdminScreen(application, onBack, composer, 0)
                composer.endReplaceGroup()
                return
            }
            if (routeValue(route) == "system-errors") {
                composer.startReplaceGroup(-581332927)
                composer.startReplaceGroup(5004770)
                val routeChanged = composer.changed(route)
                var back = composer.rememberedValue()
                if (routeChanged || back === empty) {
                    back = StateAction(8, route)
                    composer.updateRememberedValue(back)
                }
                val onBack = back as () -> Unit
                composer.endReplaceGroup()
                SystemErrorsScreen(application, onBack, composer, 0)
                composer.endReplaceGroup()
                return
            }
            val platformAdmin = routeValue(route) == "platform-admin"
            // dispatcherBack starts null and is assigned only inside the dispatcher branch, and
            // only when that branch's condition holds. On every other path it stays null.
            var dispatcherBack: (() -> Unit)? = null
            if (platformAdmin) {
                composer.startReplaceGroup(-581326070)
                composer.startReplaceGroup(-1224400529)
                val routeChanged = composer.changed(route)
                var back = composer.rememberedValue()
                if (routeChanged || back === empty) {
                    // TargetResetAction receives the seven target holders and route, with the
                    // trailing 0. It is keyed on route alone, so replacing only a target holder
                    // keeps the old callback.
                    val created = TargetResetAction(targetEntityType, targetEntityId, targetOrganizationId,
                        targetOrganizationName, targetFilter, targetQuery, targetRecordId, route, 0)
                    composer.updateRememberedValue(created)
                    back = created
                }
                val onBack = back as () -> Unit
                composer.endReplaceGroup()
                val campaignId = targetEntityIdValue(targetEntityId)
                // The campaign id is passed only when targetEntityType holds "marketing_campaign"
                // and the id is non-null. Example: type "marketing_campaign" with id "c1" passes
                // "c1". Type "event" with id "c1", or any type with a null id, passes null.
                PlatformAdminScreen(0, onBack, application,
                    if (campaignId == null || targetEntityTypeValue(targetEntityType) != "marketing_campaign") null else campaignId,
                    composer)
                composer.endReplaceGroup()
                return
            }
            if (routeValue(route) == "gallery-moderation") {
                composer.startReplaceGroup(-581301529)
                composer.startReplaceGroup(5004770)
                val routeChanged = composer.changed(route)
                var back = composer.rememberedValue()
                if (routeChanged || back === empty) {
                    back = StateAction(9, route)
                    composer.updateRememberedValue(back)
                }
                val onBack = back as () -> Unit
                composer.endReplaceGroup()
                GalleryModerationScreen(application, onBack, composer, 0)
                composer.endReplaceGroup()
                return
            }
            if (routeValue(route) == "notices") {
                composer.startReplaceGroup(-581295217)
                composer.startReplaceGroup(5004770)
                val routeChanged = composer.changed(route)
                var back = composer.rememberedValue()
                if (routeChanged || back === empty) {
                    back = StateAction(10, route)
                    composer.updateRememberedValue(back)
                }
                val onBack = back as () -> Unit
                composer.endReplaceGroup()
                // Like gallery, operational-documents and ticket-products, notices receives the
                // selected organization id as read on this pass, which may be null.
                NoticesScreen(0, onBack, application, selectedOrganizationIdValue(selectedOrganizationId), composer)
                composer.endReplaceGroup()
                return
            }
            if (routeValue(route) == "gallery") {
                composer.startReplaceGroup(-581286533)
                composer.startReplaceGroup(-1633490746)
                // The gallery onBack is built from backRoute and route, and is keyed on both
                // holders, unlike the route-only StateAction callbacks.
                val invalid = composer.changed(route) or composer.changed(backRoute)
                var back = composer.rememberedValue()
                if (invalid || back === empty) {
                    back = RouteStateAction(backRoute, route, 8)
                    composer.updateRememberedValue(back)
                }
                val onBack = back as () -> Unit
                composer.endReplaceGroup()
                GalleryScreen(0, onBack, application, selectedOrganizationIdValue(selectedOrganizationId), composer)
                composer.endReplaceGroup()
                return
            }
            if (routeValue(route) == "requests") {
                composer.startReplaceGroup(-581273695)
                composer.startReplaceGroup(5004770)
                val routeChanged = composer.changed(route)
                var back = composer.rememberedValue()
                if (routeChanged || back === empty) {
                    back = StateAction(11, route)
                    composer.updateRememberedValue(back)
                }
                val onBack = back as () -> Unit
                composer.endReplaceGroup()
                RequestsScreen(application, onBack, composer, 0)
                composer.endReplaceGroup()
                return
            }
            val reservations = routeValue(route) == "reservations"
            if (reservations) {
                composer.startReplaceGroup(-581266686)
                composer.startReplaceGroup(-1224400529)
                val invalid = composer.changed(route) or composer.changed(backRoute)
                var back = composer.rememberedValue()
                if (invalid || back === empty) {
                    val created = TargetBackAction(targetRecordId, targetOrganizationId, targetOrganizationName,
                        targetFilter, targetQuery, targetEntityId, targetEntityType, backRoute, route, 0)
                    composer.updateRememberedValue(created)
                    back = created
                }
                val onBack = back as () -> Unit
                composer.endReplaceGroup()
                // The organization comes from the target when one is set, otherwise from the
                // selection, and the name falls back the same way. Example: target id null with
                // selected "o7" passes "o7". Target name "North" wins over the selected name
                // "Main", and a null target name passes "Main".
                val organizationId = targetOrganizationId.value ?: selectedOrganizationIdValue(selectedOrganizationId)
                val targetName = targetOrganizationName.value
                // targetRecordId is read directly from its holder and passed as is. The literal
                // false and the trailing numbers are forwarded unchanged.
                ReservationsScreen(application, onBack, organizationId, targetName ?: selectedOrganizationName.value,
                    targetRecordId.value, false, composer, 0, 32)
                composer.endReplaceGroup()
                return
            }
            if (routeValue(route) == "operational-documents") {
                composer.startReplaceGroup(-581235130)
                composer.startReplaceGroup(-1633490746)
                val invalid = composer.changed(route) or composer.changed(backRoute)
                var back = composer.rememberedValue()
                if (invalid || back === empty) {
                    back = RouteStateAction(backRoute, route, 9)
                    composer.updateRememberedValue(back)
                }
                val onBack = back as () -> Unit
                composer.endReplaceGroup()
                OperationalDocumentsScreen(0, onBack, application,
                    selectedOrganizationIdValue(selectedOrganizationId), composer)
                composer.endReplaceGroup()
                return
            }
            if (routeValue(route) == "events") {
                composer.startReplaceGroup(-837959959)
                // Unlike reservations, the organization name here comes from
                // selectedOrganizationName alone, while the target's name travels separately as
                // targetName. Example: target "o2" named "North" and selection "o1" named "Main"
                // yield organizationId "o2", organizationName "Main" and targetName "North".
                val organizationId = targetOrganizationId.value ?: selectedOrganizationIdValue(selectedOrganizationId)
                val organizationName = selectedOrganizationName.value
                val event = eventIdValue(eventId)
                val index = eventIndexValue(eventIndex)
                val targetName = targetOrganizationName.value
                val filter = targetFilterValue(targetFilter)
                val query = targetQueryValue(targetQuery)
                composer.startReplaceGroup(-1224400529)
                val invalid = composer.changed(route) or composer.changed(backRoute)
                var back = composer.rememberedValue()
                if (invalid || back === empty) {
                    // The events onBack is a TargetBackAction with the trailing 1, keyed on route
                    // and backRoute, though it also receives the seven target holders.
                    val created = TargetBackAction(targetOrganizationName, targetRecordId, targetOrganizationId,
                        targetFilter, targetQuery, targetEntityId, targetEntityType, backRoute, route, 1)
                    composer.updateRememberedValue(created)
                    back = created
                }
                val onBack = back as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1224400529)
                val invalid1 = composer.changed(selectedOrganizationId) or composer.changed(route)
                var edit = composer.rememberedValue()
                if (invalid1 || edit === empty) {
                    // EventEditAction becomes a three-argument edit callback. It receives
                    // selectedOrganizationId, the four studio holders and route, but is keyed only
                    // on selectedOrganizationId and route.
                    val created = EventEditAction(selectedOrganizationId, studioTemplateId, studioDesignId,
                        studioFormat, studioState, route)
                    composer.updateRememberedValue(created)
                    edit = created
                }
                val onEdit = edit as (Any?, Any?, Any?) -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1224400529)
                val invalid2 = composer.changed(selectedOrganizationId) or composer.changed(creationId) or
                        composer.changed(creationOrigin) or composer.changed(route)
                var open = composer.rememberedValue()
                if (invalid2 || open === empty) {
                    val created = OpenDetailAction(selectedOrganizationId, creationId, route, creationOrigin, 2)
                    composer.updateRememberedValue(created)
                    open = created
                }
                val onOpen = open as (Any?, Any?) -> Unit
                composer.endReplaceGroup()
                EventsScreen(application, onBack, organizationId, organizationName, targetName, filter, query, event,
                    index, onEdit, onOpen, composer, 0, 0, 0)
                composer.endReplaceGroup()
                return
            }
            if (routeValue(route) == "routes") {
                composer.startReplaceGroup(-836109414)
                // The transit route id and organization id are read as values on this pass, and
                // either may be null. RoutesScreen gets null for its fourth argument.
                val transitRoute = transitRouteIdValue(transitRouteId)
                val organizationId = selectedOrganizationIdValue(selectedOrganizationId)
                composer.startReplaceGroup(-1633490746)
                val invalid = composer.changed(route) or composer.changed(backRoute)
                var back = composer.rememberedValue()
                if (invalid || back === empty) {
                    back = RouteStateAction(backRoute, route, 10)
                    composer.updateRememberedValue(back)
                }
                val onBack = back as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1224400529)
                val invalid1 = composer.changed(selectedOrganizationId) or composer.changed(creationId) or
                        composer.changed(creationOrigin) or composer.changed(route)
                var open = composer.rememberedValue()
                if (invalid1 || open === empty) {
                    val created = OpenDetailAction(selectedOrganizationId, creationId, route, creationOrigin, 3)
                    composer.updateRememberedValue(created)
                    open = created
                }
                val onOpen = open as (Any?, Any?) -> Unit
                composer.endReplaceGroup()
                RoutesScreen(application, onBack, organizationId, null, transitRoute, onOpen, composer, 0, 8)
                composer.endReplaceGroup()
                return
            }
            if (routeValue(route) == "fleet-braking") {
                composer.startReplaceGroup(-581143010)
                composer.startReplaceGroup(-1633490746)
                val invalid = composer.changed(route) or composer.changed(backRoute)
                var back = composer.rememberedValue()
                if (invalid || back === empty) {
                    back = RouteStateAction(backRoute, route, 11)
                    composer.updateRememberedValue(back)
                }
                val onBack = back as () -> Unit
                composer.endReplaceGroup()
                // FleetBrakingScreen receives the selected organization id, possibly null, with
                // null as its fourth argument.
                FleetBrakingScreen(application, onBack, selectedOrganizationIdValue(selectedOrganizationId), null,
                    composer, 0, 8)
                composer.endReplaceGroup()
                return
            }
            if (routeValue(route) == "ticket-workshop") {
                composer.startReplaceGroup(-835124048)
                val organizationId = selectedOrganizationIdValue(selectedOrganizationId)
                // ticketProductId is read here as the product shown by the workshop. The edit
                // callback below also receives the ticketProductId holder, alongside the studio
                // holders.
                val productId = ticketProductIdValue(ticketProductId)
                composer.startReplaceGroup(-1633490746)
                val invalid = composer.changed(route) or composer.changed(backRoute)
                var back = composer.rememberedValue()
                if (invalid || back === empty) {
                    back = RouteStateAction(backRoute, route, 12)
                    composer.updateRememberedValue(back)
                }
                val onBack = back as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1224400529)
                val invalid1 = composer.changed(selectedOrganizationId) or composer.changed(route)
                var edit = composer.rememberedValue()
                if (invalid1 || edit === empty) {
                    // TicketWorkshopEditAction becomes a two-argument edit callback, keyed on
                    // selectedOrganizationId and route only.
                    val created = TicketWorkshopEditAction(selectedOrganizationId, studioTemplateId, studioDesignId,
                        studioFormat, studioProductId, studioState, ticketProductId, route)
                    composer.updateRememberedValue(created)
                    edit = created
                }
                val onEdit = edit as (Any?, Any?) -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1224400529)
                val invalid2 = composer.changed(selectedOrganizationId) or composer.changed(creationId) or
                        composer.changed(creationOrigin) or composer.changed(route)
                var open = composer.rememberedValue()
                if (invalid2 || open === empty) {
                    val created = OpenDetailAction(selectedOrganizationId, creationId, route, creationOrigin, 4)
                    composer.updateRememberedValue(created)
                    open = created
                }
                val onOpen = open as (Any?, Any?) -> Unit
                composer.endReplaceGroup()
                TicketWorkshopScreen(application, onBack, onEdit, organizationId, productId, null, null, false,
                    onOpen, null, composer, 0, 736)
                composer.endReplaceGroup()
                return
            }
            if (routeValue(route) == "fare-workshop") {
                composer.startReplaceGroup(-581090180)
                // "fare-workshop" requires a selected organization. requireNotNull throws
                // IllegalArgumentException during composition when the selected organization id is
                // null, so selectedOrganizationId must be set before the route is written.
                val organizationId = requireNotNull(selectedOrganizationIdValue(selectedOrganizationId))
                composer.startReplaceGroup(-1633490746)
                val invalid = composer.changed(route) or composer.changed(backRoute)
                var back = composer.rememberedValue()
                if (invalid || back === empty) {
                    back = RouteStateAction(backRoute, route, 13)
                    composer.updateRememberedValue(back)
                }
                val onBack = back as () -> Unit
                composer.endReplaceGroup()
                FareWorkshopScreen(0, onBack, application, organizationId, composer)
                composer.endReplaceGroup()
                return
            }
            if (routeValue(route) == "ticket-products") {
                composer.startReplaceGroup(-581079983)
                composer.startReplaceGroup(5004770)
                val routeChanged = composer.changed(route)
                var back = composer.rememberedValue()
                if (routeChanged || back === empty) {
                    back = StateAction(14, route)
                    composer.updateRememberedValue(back)
                }
                val onBack = back as () -> Unit
                composer.endReplaceGroup()
                TicketProductsScreen(0, onBack, application, selectedOrganizationIdValue(selectedOrganizationId),
                    composer)
                composer.endReplaceGroup()
                return
            }
            // The inner group opens whether or not the condition holds, so the group layout stays
            // the same in both cases. Example: an inspector or manager, or any user while
            // targetRecordId is set, gets a TargetResetAction as the back callback. Anyone else
            // gets null for it.
            if (routeValue(route) == "dispatcher") {
                composer.startReplaceGroup(-581070676)
                composer.startReplaceGroup(-581068098)
                if (targetRecordId.value != null || application.currentUser().isInspector ||
                    application.currentUser().isManager
                ) {
                    composer.startReplaceGroup(-1224400529)
                    val routeChanged = composer.changed(route)
                    var back = composer.rememberedValue()
                    if (routeChanged || back === empty) {
                        val created = TargetResetAction(targetRecordId, targetOrganizationId, targetOrganizationName,
                            targetFilter, targetQuery, targetEntityId, targetEntityType, route, 1)
                        composer.updateRememberedValue(created)
                        back = created
                    }
                    dispatcherBack = back as () -> Unit
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1224400529)
                val invalid = composer.changedInstance(activity) or composer.changedInstance(application) or
                        composer.changed(volunteerState) or composer.changed(rideState) or
                        composer.changed(organizationsState) or composer.changed(membershipState) or
                        composer.changed(galleryState) or composer.changed(galleryFilterState) or
                        composer.changed(galleryItemState) or composer.changed(selectedOrganizationId) or
                        composer.changed(selectedOrganizationName) or composer.changed(backRoute) or
                        composer.changed(route) or composer.changed(loggedIn)
                var navigator = composer.rememberedValue()
                if (invalid || navigator === empty) {
                    val created = RouteNavigator(activity, application, selectedRide, scanModeState,
                        targetOrganizationId, targetOrganizationName, targetFilter, targetQuery, targetRecordId,
                        targetEntityId, targetEntityType, historyRoute, historyTab, historyItem, entryRoute,
                        volunteerState, rideState, organizationsState, membershipState, galleryState,
                        galleryFilterState, galleryItemState, selectedOrganizationId, selectedOrganizationName,
                        studioTemplateId, studioDesignId, studioFormat, studioState, backRoute, route, isPublicUser,
                        loggedIn, pendingNavigation, 4)
                    composer.updateRememberedValue(created)
                    navigator = created
                }
                val onNavigate = navigator as () -> Unit
                composer.endReplaceGroup()
                // DispatcherScreen receives the nullable back callback, the navigator, and
                // targetRecordId read directly as a value.
                DispatcherScreen(application, dispatcherBack, onNavigate, targetRecordId.value, null, null, false,
                    composer, 0, 112)
                composer.endReplaceGroup()
                return
            }
            // Ride and scan flow: reached by any non-null, non-"operations" route that matched
            // nothing above. With no selected ride it shows RideSelectionScreen. With a ride but
            // no scan mode it shows ScanModeScreen. With both it shows TicketScanScreen. Writing
            // selectedRide or scanModeState moves the flow one step.
            if (selectedRide.value == null) {
                composer.startReplaceGroup(-581043379)
                composer.startReplaceGroup(5004770)
                var select = composer.rememberedValue()
                if (select === empty) {
                    // onSelect is remembered once, with no keys, and rebuilt only when its slot is
                    // empty. It writes the chosen value into selectedRide. A value that is neither
                    // a RideEntity nor null makes the cast throw ClassCastException.
                    select = { value: Any? -> selectedRide.value = value as RideEntity? }
                    composer.updateRememberedValue(select)
                }
                val onSelect = select as (Any?) -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1224400529)
                val instancesChanged = composer.changedInstance(activity) or composer.changedInstance(application)
                val changed1 = composer.changed(volunteerState) or instancesChanged
                val changed2 = composer.changed(rideState) or changed1 or composer.changed(organizationsState) or
                        composer.changed(membershipState) or composer.changed(galleryState) or
                        composer.changed(galleryFilterState)
                // The navigator keys are split across changed1 and changed2 but cover the same
                // twelve holders and two instances as the other RouteNavigator blocks. Every
                // changed call still runs, because `or` does not short-circuit.
                val invalid = composer.changed(galleryItemState) or changed2 or
                        composer.changed(selectedOrganizationId) or composer.changed(selectedOrganizationName) or
                        composer.changed(backRoute) or composer.changed(route) or composer.changed(loggedIn)
                var navigator = composer.rememberedValue()
                if (invalid || navigator === empty) {
                    val created = RouteNavigator(activity, application, selectedRide, scanModeState,
                        targetOrganizationId, targetOrganizationName, targetFilter, targetQuery, targetRecordId,
                        targetEntityId, targetEntityType, historyRoute, historyTab, historyItem, entryRoute,
                        volunteerState, rideState, organizationsState, membershipState, galleryState,
                        galleryFilterState, galleryItemState, selectedOrganizationId, selectedOrganizationName,
                        studioTemplateId, studioDesignId, studioFormat, studioState, backRoute, route, isPublicUser,
                        loggedIn, pendingNavigation, 5)
                    composer.updateRememberedValue(created)
                    navigator = created
                }
                composer.endReplaceGroup()
                val onNavigate = navigator as () -> Unit
                composer.startReplaceGroup(-1633490746)
                val routeChanged = composer.changed(route)
                var back = composer.rememberedValue()
                if (routeChanged || back === empty) {
                    // This onBack is built from selectedRide and route, but is keyed on route
                    // alone.
                    back = RouteStateAction(selectedRide, route, 14)
                    composer.updateRememberedValue(back)
                }
                val onBack = back as () -> Unit
                composer.endReplaceGroup()
                RideSelectionScreen(application, onSelect, onNavigate, onBack, composer, 48)
                composer.endReplaceGroup()
                return
            }
            if (scanModeState.value == null) {
                composer.startReplaceGroup(-581030906)
                // The non-null assertion holds because the branch above returns whenever
                // selectedRide is null, and both reads happen in the same pass.
                val ride = selectedRide.value!!
                composer.startReplaceGroup(5004770)
                var select = composer.rememberedValue()
                if (select === empty) {
                    // onSelectMode is remembered once, with no keys, and writes the chosen value,
                    // cast to ScanMode?, into scanModeState.
                    select = { value: Any? -> scanModeState.value = value as ScanMode? }
                    composer.updateRememberedValue(select)
                }
                val onSelectMode = select as (Any?) -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                var clear = composer.rememberedValue()
                if (clear === empty) {
                    // onClearRide is a StateAction holding the selectedRide holder. It is
                    // remembered once, with no key, so it is built only on the first composition
                    // at this position.
                    clear = StateAction(15, selectedRide)
                    composer.updateRememberedValue(clear)
                }
                val onClearRide = clear as () -> Unit
                composer.endReplaceGroup()
                ScanModeScreen(application, ride, onSelectMode, onClearRide, composer, 3456)
                composer.endReplaceGroup()
                return
            }
            composer.startReplaceGroup(-581022163)
            // Both assertions hold because the two branches above return whenever selectedRide or
            // scanModeState is null. onClearMode, built from scanModeState, is likewise remembered
            // once with no key.
            val ride = selectedRide.value!!
            val scanMode = scanModeState.value!!
            composer.startReplaceGroup(5004770)
            var clear = composer.rememberedValue()
            if (clear === empty) {
                clear = StateAction(16, scanModeState)
                composer.updateRememberedValue(clear)
            }
            val onClearMode = clear as () -> Unit
            composer.endReplaceGroup()
            TicketScanScreen(application, ride, scanMode, onClearMode, composer, 3072)
            composer.endReplaceGroup()
            return
        }
        composer.startReplaceGroup(-581720241)
        // Operations home: reached only when the route is null or "operations". Every callback
        // below is remembered by position in this group, so inserting, removing or reordering
        // blocks hands earlier slots to the wrong block, and the function-type casts throw until
        // the slots are rewritten.
        composer.startReplaceGroup(5004770)
        val changed17 = composer.changed(route)
        var remembered17 = composer.rememberedValue()
        if (changed17 || remembered17 === empty) {
            remembered17 = StateAction(17, route)
            composer.updateRememberedValue(remembered17)
        }
        val stateAction17 = remembered17 as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1633490746)
        val organizationsChanged = composer.changed(organizationsState) or composer.changed(route)
        var organizationsRemembered = composer.rememberedValue()
        if (organizationsChanged || organizationsRemembered === empty) {
            // This callback is built from organizationsState and route, and is keyed on both
            // holders.
            organizationsRemembered = RouteStateAction(organizationsState, route, 15)
            composer.updateRememberedValue(organizationsRemembered)
        }
        val organizationsAction = organizationsRemembered as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val changed18 = composer.changed(route)
        var remembered18 = composer.rememberedValue()
        if (changed18 || remembered18 === empty) {
            remembered18 = StateAction(18, route)
            composer.updateRememberedValue(remembered18)
        }
        val stateAction18 = remembered18 as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1224400529)
        val studioChanged = composer.changed(route)
        var studioRemembered = composer.rememberedValue()
        if (studioChanged || studioRemembered === empty) {
            // StatesAction with the leading 2 receives the four studio holders and route, but is
            // keyed on route only.
            val created = StatesAction(2, studioTemplateId, studioDesignId, studioFormat, studioState, route)
            composer.updateRememberedValue(created)
            studioRemembered = created
        }
        val studioAction = studioRemembered as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val changed19 = composer.changed(route)
        var remembered19 = composer.rememberedValue()
        if (changed19 || remembered19 === empty) {
            remembered19 = StateAction(19, route)
            composer.updateRememberedValue(remembered19)
        }
        val stateAction19 = remembered19 as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val changed1 = composer.changed(route)
        var remembered1 = composer.rememberedValue()
        if (changed1 || remembered1 === empty) {
            remembered1 = StateAction(1, route)
            composer.updateRememberedValue(remembered1)
        }
        val stateAction1 = remembered1 as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val changed6 = composer.changed(route)
        var remembered6 = composer.rememberedValue()
        if (changed6 || remembered6 === empty) {
            remembered6 = StateAction(6, route)
            composer.updateRememberedValue(remembered6)
        }
        val stateAction6 = remembered6 as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val changed12 = composer.changed(route)
        var remembered12 = composer.rememberedValue()
        if (changed12 || remembered12 === empty) {
            remembered12 = StateAction(12, route)
            composer.updateRememberedValue(remembered12)
        }
        val stateAction12 = remembered12 as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1224400529)
        val scopeChanged = composer.changedInstance(scope) or composer.changedInstance(application) or
                composer.changed(route)
        var scopeRemembered = composer.rememberedValue()
        if (scopeChanged || scopeRemembered === empty) {
            // ScopedRouteAction receives the coroutine scope, messageThreadId, application and
            // route. It is rebuilt when the scope or application instance changes or the route
            // holder is replaced, but not when messageThreadId is replaced.
            val created = ScopedRouteAction(scope, messageThreadId, application, route, 0)
            composer.updateRememberedValue(created)
            scopeRemembered = created
        }
        val scopedAction = scopeRemembered as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val changed20 = composer.changed(route)
        var remembered20 = composer.rememberedValue()
        if (changed20 || remembered20 === empty) {
            remembered20 = StateAction(20, route)
            composer.updateRememberedValue(remembered20)
        }
        val stateAction20 = remembered20 as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1224400529)
        val historyChanged = composer.changed(route)
        var historyRemembered = composer.rememberedValue()
        if (historyChanged || historyRemembered === empty) {
            // StatesAction with the leading 3 receives route, entryRoute and the three history
            // holders, and is keyed on route only.
            val created = StatesAction(3, route, entryRoute, historyRoute, historyTab, historyItem)
            composer.updateRememberedValue(created)
            historyRemembered = created
        }
        val historyAction = historyRemembered as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val changed21 = composer.changed(route)
        var remembered21 = composer.rememberedValue()
        if (changed21 || remembered21 === empty) {
            remembered21 = StateAction(21, route)
            composer.updateRememberedValue(remembered21)
        }
        val stateAction21 = remembered21 as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val changed22 = composer.changed(route)
        var remembered22 = composer.rememberedValue()
        if (changed22 || remembered22 === empty) {
            remembered22 = StateAction(22, route)
            composer.updateRememberedValue(remembered22)
        }
        val stateAction22 = remembered22 as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val changed23 = composer.changed(route)
        var remembered23 = composer.rememberedValue()
        if (changed23 || remembered23 === empty) {
            remembered23 = StateAction(23, route)
            composer.updateRememberedValue(remembered23)
        }
        val stateAction23 = remembered23 as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val shortcutChanged22 = composer.changed(route)
        var shortcutRemembered22 = composer.rememberedValue()
        if (shortcutChanged22 || shortcutRemembered22 === empty) {
            // The RouteShortcut objects are built with 22 to 29. They are a different class from
            // the StateAction objects, so sharing an integer with one, as 22 and 23 do, does not
            // make them the same callback.
            shortcutRemembered22 = RouteShortcut(22, route)
            composer.updateRememberedValue(shortcutRemembered22)
        }
        val shortcut22 = shortcutRemembered22 as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val shortcutChanged23 = composer.changed(route)
        var shortcutRemembered23 = composer.rememberedValue()
        if (shortcutChanged23 || shortcutRemembered23 === empty) {
            shortcutRemembered23 = RouteShortcut(23, route)
            composer.updateRememberedValue(shortcutRemembered23)
        }
        val shortcut23 = shortcutRemembered23 as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val shortcutChanged24 = composer.changed(route)
        var shortcutRemembered24 = composer.rememberedValue()
        if (shortcutChanged24 || shortcutRemembered24 === empty) {
            shortcutRemembered24 = RouteShortcut(24, route)
            composer.updateRememberedValue(shortcutRemembered24)
        }
        val shortcut24 = shortcutRemembered24 as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val shortcutChanged25 = composer.changed(route)
        var shortcutRemembered25 = composer.rememberedValue()
        if (shortcutChanged25 || shortcutRemembered25 === empty) {
            shortcutRemembered25 = RouteShortcut(25, route)
            composer.updateRememberedValue(shortcutRemembered25)
        }
        val shortcut25 = shortcutRemembered25 as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val shortcutChanged26 = composer.changed(route)
        var shortcutRemembered26 = composer.rememberedValue()
        if (shortcutChanged26 || shortcutRemembered26 === empty) {
            shortcutRemembered26 = RouteShortcut(26, route)
            composer.updateRememberedValue(shortcutRemembered26)
        }
        val shortcut26 = shortcutRemembered26 as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val shortcutChanged27 = composer.changed(route)
        var shortcutRemembered27 = composer.rememberedValue()
        if (shortcutChanged27 || shortcutRemembered27 === empty) {
            shortcutRemembered27 = RouteShortcut(27, route)
            composer.updateRememberedValue(shortcutRemembered27)
        }
        val shortcut27 = shortcutRemembered27 as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val shortcutChanged28 = composer.changed(route)
        var shortcutRemembered28 = composer.rememberedValue()
        if (shortcutChanged28 || shortcutRemembered28 === empty) {
            shortcutRemembered28 = RouteShortcut(28, route)
            composer.updateRememberedValue(shortcutRemembered28)
        }
        val shortcut28 = shortcutRemembered28 as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val shortcutChanged29 = composer.changed(route)
        var shortcutRemembered29 = composer.rememberedValue()
        if (shortcutChanged29 || shortcutRemembered29 === empty) {
            shortcutRemembered29 = RouteShortcut(29, route)
            composer.updateRememberedValue(shortcutRemembered29)
        }
        val shortcut29 = shortcutRemembered29 as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val changed0 = composer.changed(route)
        var remembered0 = composer.rememberedValue()
        if (changed0 || remembered0 === empty) {
            remembered0 = StateAction(0, route)
            composer.updateRememberedValue(remembered0)
        }
        val stateAction0 = remembered0 as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val changed2 = composer.changed(route)
        var remembered2 = composer.rememberedValue()
        if (changed2 || remembered2 === empty) {
            remembered2 = StateAction(2, route)
            composer.updateRememberedValue(remembered2)
        }
        val stateAction2 = remembered2 as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1746271574)
        val membershipChanged = composer.changedInstance(application) or composer.changed(membershipState) or
                composer.changed(route)
        var membershipRemembered = composer.rememberedValue()
        if (membershipChanged || membershipRemembered === empty) {
            // ApplicationRouteAction is keyed on the application instance and the membershipState
            // and route holders, the three values it receives besides the trailing 0.
            membershipRemembered = ApplicationRouteAction(application, membershipState, route, 0)
            composer.updateRememberedValue(membershipRemembered)
        }
        val membershipAction = membershipRemembered as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1224400529)
        val instancesChanged = composer.changedInstance(activity) or composer.changedInstance(application) or
                composer.changed(volunteerState) or composer.changed(rideState)
        val navigatorChanged = composer.changed(organizationsState) or instancesChanged or
                composer.changed(membershipState) or composer.changed(galleryState) or
                composer.changed(galleryFilterState) or composer.changed(galleryItemState) or
                composer.changed(selectedOrganizationId) or composer.changed(selectedOrganizationName) or
                composer.changed(backRoute) or composer.changed(route) or composer.changed(loggedIn)
        var navigator = composer.rememberedValue()
        if (navigatorChanged || navigator === empty) {
            // This navigator, with the trailing 2, uses the same twelve holder keys and two
            // instance keys as the navigators in the account, dispatcher and ride branches.
            navigator = RouteNavigator(activity, application, selectedRide, scanModeState, targetOrganizationId,
                targetOrganizationName, targetFilter, targetQuery, targetRecordId, targetEntityId, targetEntityType,
                historyRoute, historyTab, historyItem, entryRoute, volunteerState, rideState, organizationsState,
                membershipState, galleryState, galleryFilterState, galleryItemState, selectedOrganizationId,
                selectedOrganizationName, studioTemplateId, studioDesignId, studioFormat, studioState, backRoute,
                route, isPublicUser, loggedIn, pendingNavigation, 2)
            composer.updateRememberedValue(navigator)
        }
        val onNavigate = navigator as () -> Unit
        composer.endReplaceGroup()
        // The role flags are computed on every pass from currentUser and are never remembered.
        // Example: a user whose only role is isDriver gets false, false, true for the first three
        // flags and false for the ninth. A superuser with no other role gets false for all of the
        // first nine flags, since none of them tests isSuperuser.
        OperationsHomeScreen(
            stateAction17, organizationsAction, stateAction18, studioAction, stateAction19, stateAction1,
            stateAction6, stateAction12, scopedAction, stateAction20, historyAction, stateAction21, stateAction22,
            stateAction23, shortcut22, shortcut23, shortcut24, shortcut25, shortcut26, shortcut27, shortcut28,
            shortcut29, stateAction0, stateAction2, membershipAction, onNavigate,
            application.currentUser().isInspector || application.currentUser().isManager,
            application.currentUser().isDispatcher || application.currentUser().isManager,
            application.currentUser().isInspector || application.currentUser().isDispatcher ||
                    application.currentUser().isManager || application.currentUser().isDriver,
            application.currentUser().isDispatcher || application.currentUser().isManager,
            application.currentUser().isDispatcher || application.currentUser().isManager ||
                    application.currentUser().isDriver,
            application.currentUser().isDispatcher || application.currentUser().isManager ||
                    application.currentUser().isDriver,
            application.currentUser().isDispatcher || application.currentUser().isManager ||
                    application.currentUser().isDriver,
            application.currentUser().isInspector || application.currentUser().isDispatcher ||
                    application.currentUser().isManager || application.currentUser().isDriver,
            application.currentUser().isDispatcher || application.currentUser().isManager,
            application.currentUser().isInspector || application.currentUser().isManager ||
                    application.currentUser().isSuperuser,
            application.currentUser().hasActiveMembership || application.currentUser().isSuperuser,
            application.currentUser().canModerateGallery,
            application.currentUser().isSuperuser,
            application.currentUser().isSuperuser,
            application.currentUser().isSuperuser,
            application.currentUser().isSuperuser || application.currentUser().isManager ||
                    application.currentUser().isDispatcher,
            application.currentUser().hasActiveMembership,
            messagingValue(messagingState).canUseInternalMessages,
            messagingValue(messagingState).unreadCount,
            application.currentUser().hasPublicAccount,
            application.currentUser().isDriver,
            composer, 0
        )
        // This closes the operations-home group opened above, matching every other branch, which
        // closes its own group before returning.
        composer.endReplaceGroup()
    }

    // Compose calls invoke with the composer first and the change mask second. render takes them
    // in the reverse order, so invoke swaps them when forwarding.
    override fun invoke(composer: Composer, changed: Int) {
        render(changed, composer)
    }
}
