/*
 * Draws the volunteer route and several helpers that take a Composer; the JvmMultifileClass and
 * JvmName annotations merge these top-level functions with the other VolunteerScreensKt files into
 * one facade class. showVolunteerScreen keeps the screen's data in one VolunteerHomeState.
 * Loaders, actions and VolunteerScreen all receive its MutableStates, so a write from any of them
 * changes what is drawn here. In list mode it picks, by priority, the opportunity form, the
 * profile form, a managed opportunity's applicants or the tabbed screen, then adds the delete,
 * ban-lift and cancel confirmations below. The file-wide UNCHECKED_CAST suppression covers the
 * casts of these states to typed MutableStates.
 */
@file:JvmMultifileClass
@file:JvmName("VolunteerScreensKt")
@file:Suppress("UNCHECKED_CAST")

package app.moderation.internal

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Gavel
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.foundation.horizontalScroll
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import app.ui2.LoadedList
import app.ui2.Loaded
import app.ui2.RouteScreenFrame
import app.ui2.composeIn
import app.ui2.rememberLoaded
import app.ui2.typed
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.ui.actions2.CancelApplicationJob
import app.ui.actions2.DeleteVolunteerOpportunity
import app.ui.actions2.ManagedOpportunitiesLoader
import app.ui.actions2.SaveVolunteerOpportunity
import app.ui.actions2.LoadCatalogAction
import app.ui.actions2.ScreenKind
import app.ui.actions2.VolunteerScreen
import app.ui.actions2.VolunteerTab
import cz.valrator.kontrola.data.VolunteerApplicationDto
import cz.valrator.kontrola.data.VolunteerPositionDto
import kotlinx.coroutines.launch
import v0.V_2

/**
 * Route "volunteers": the public volunteer opportunities, or the one opened ([opportunityId], from
 * a link, or a click) with its description. [onBack] leaves the section; without a login
 * ([loggedIn]) the sign-in form is offered ([onSignIn]); an opportunity with a conversation opens
 * it through [onOpenConversation]. [isPublic] (a public account), [onOpenPublic], [date] and
 * [organizationId] are taken as the callers pass them.
 */
fun showVolunteerScreen(
    application: M131Application,
    onBack: () -> Any?,
    loggedIn: Boolean,
    @Suppress("UNUSED_PARAMETER") isPublic: Boolean,
    onSignIn: () -> Any?,
    onOpenConversation: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") onOpenPublic: (Any?) -> Any?,
    opportunityId: String?,
    @Suppress("UNUSED_PARAMETER") date: String?,
    @Suppress("UNUSED_PARAMETER") organizationId: String?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = composeIn(composer) {
    // rememberSaveable keeps the open id across rotation and process recreation, and the
    // opportunityId key resets it whenever the caller passes a different id.
    val openedState = rememberSaveable(opportunityId) { mutableStateOf(opportunityId) }
    // Writes through this delegate land in openedState. That same state is also handed to
    // DialogActionLambda, so the apply action can change which opportunity is open.
    var opened by openedState
    // A snapshot of the opened id for this composition; the back handler and the list/detail
    // choice compare this value.
    val current = opened
    // The first tab as the DefaultTabProvider picks it: the management for a signed-in account given an
    // organisation, its own activity for a public account given an opportunity, else the catalogue.
    val volunteer = remember(loggedIn, isPublic) {
        // Keyed only on loggedIn and isPublic, so signing in or out builds a new state, which also
        // restarts the load below. A change of organizationId or opportunityId alone keeps the old
        // state and its first tab.
        VolunteerHomeState((app.ui.actions2.DefaultTabProvider(organizationId, opportunityId, loggedIn, isPublic).a() as V_2<*>).value as VolunteerTab)
    }
    // Coroutines launched on this scope are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Built once per state object and bound to its MutableStates, so everything the load writes
    // appears in the same states the tabs read; a null organizationId is passed as "".
    val load = remember(volunteer) {
        LoadCatalogAction(
            scope, volunteer.loading, volunteer.error, application, loggedIn, isPublic, volunteer.query, volunteer.region,
            volunteer.category, volunteer.opportunities, volunteer.profile, volunteer.coordination, volunteer.activeBan,
            volunteer.applications, volunteer.organizations, volunteer.organization, organizationId.orEmpty(), 1,
        )
    }
    // Keyed on the state object, so a recomposition does not reload; only a new
    // VolunteerHomeState, after a sign-in change, loads again.
    LaunchedEffect(volunteer) { load() }
    // An opportunity picked in the catalogue is opened like one from a link.
    (volunteer.picked.value as? VolunteerOpportunityDto)?.let { picked ->
        SideEffect { opened = picked.id; volunteer.picked.value = null }
    }
    // Back first closes an opportunity opened from the catalogue, then leaves. Example:
    // opportunityId null and "X" picked gives current "X", so back sets opened to null; opened
    // from link "Y", current equals opportunityId, so onBack runs.
    RouteScreenFrame("Dobrovolníci", { if (current != null && current != opportunityId) opened = null else onBack() }) {
        // Shown above both the list and the detail while signed out.
        if (!loggedIn) Button(onClick = { onSignIn() }) { Text("Přihlásit se") }
        (volunteer.notice.value as? String)?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
        // A null id shows the tabbed list with its editors and dialogs; any id shows that
        // opportunity's detail.
        if (current == null) {
            // The volunteer's own tab is offered only to a signed-in public account.
            VolunteerTabs(volunteer, loggedIn && isPublic)
            val managedOrganization = volunteer.organization.value
            val editedOpportunity = volunteer.editOpportunity.value as? VolunteerOpportunityDto
            // Both flags are nullable; == true counts an unset createOpportunity as closed, and
            // any non-null edited opportunity counts as an open form.
            val opportunityFormOpen = volunteer.createOpportunity.value == true || editedOpportunity != null
            // A non-null value here replaces the tabs with that opportunity's applicant view
            // below.
            val managedOpportunity = volunteer.applicationsOf.value as? VolunteerOpportunityDto
            // The management tab lists the selected organization's opportunities (drafts too), again after each change.
            LaunchedEffect(volunteer.tab.value, managedOrganization, opportunityFormOpen, volunteer.deleteTarget.value, volunteer.historyEntry.value) {
                // The keys make the effect rerun when the form closes or a delete or ban lift is
                // cleared, and the condition blocks the load while any of them is pending.
                // Example: once deleteTarget returns to null, the key changes and the list loads
                // again.
                if (volunteer.tab.value == VolunteerTab.MANAGEMENT && managedOrganization != null && !opportunityFormOpen &&
                    volunteer.deleteTarget.value == null && volunteer.historyEntry.value == null
                ) {
                    // Busy is set before the loader starts; the loader also receives
                    // volunteer.busy.
                    setFlag(volunteer.busy, true)
                    // The List<*> states are cast to typed MutableStates without a check. If the
                    // keys change mid-load, LaunchedEffect cancels this coroutine.
                    ManagedOpportunitiesLoader(
                        application, managedOrganization, volunteer.managedOpportunities as MutableState<List<VolunteerOpportunityDto>>,
                        volunteer.managedHistory as MutableState<List<cz.valrator.kontrola.data.VolunteerOpportunityBanDto>>,
                        volunteer.error, volunteer.busy,
                    )()
                }
            }
            // Without a selected organization an open form is skipped, and the chain falls through
            // to the profile, applicant or tabbed branch.
            if (opportunityFormOpen && managedOrganization != null) {
                // The tabbed screen is not composed in this branch, so the error is drawn here
                // above the form.
                volunteer.error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                // The earlier error is cleared and busy is set before the save is launched, so a
                // past failure does not stay under a new attempt and the button is already
                // disabled.
                VolunteerOpportunityForm(editedOpportunity, volunteer.busy.value, onSave = { request ->
                    volunteer.error.value = null
                    setFlag(volunteer.busy, true)
                    scope.launch {
                        // leaveOrganization reloads the public catalogue into the state given; the list above reloads itself.
                        SaveVolunteerOpportunity(
                            application, managedOrganization, request, volunteer.editOpportunity as MutableState<VolunteerOpportunityDto?>,
                            volunteer.createOpportunity, scope, volunteer.opportunities as MutableState<List<VolunteerOpportunityDto>?>,
                            volunteer.busy as MutableState<Boolean?>, volunteer.error,
                            volunteer.editOpportunity as MutableState<VolunteerOpportunityDto?>, volunteer.tab as MutableState<ScreenKind?>,
                            volunteer.notice as MutableState<String?>,
                        )()
                    }
                }, onCancel = { volunteer.createOpportunity.value = false; volunteer.editOpportunity.value = null })
            } else if (volunteer.editProfile.value == true) {
                // Unlike the opportunity save, this branch sets neither busy nor error itself; it
                // leaves both to the effect it is given.
                VolunteerProfileForm(volunteer.profile.value, volunteer.busy.value, onSave = { request ->
                    // The VolunteerConversationEffect, mode 3 (SaveVolunteerProfileAction).
                    app.ui2.VolunteerConversationEffect(scope, volunteer.busy.typed(), application, volunteer.profile.typed(),
                        volunteer.editProfile.typed(), volunteer.notice.typed(), volunteer.error.typed())(request)
                }, onCancel = { volunteer.editProfile.value = false })
            } else if (managedOpportunity != null && managedOrganization != null) {
                // An opportunity opened from the management tab: back ("Zpět") and the chat moderation ("Moderace chatu",
                // the VolunteerModerationDialog), as the volunteer screen's icons name them.
                var moderating by rememberSaveable(managedOpportunity.id) { mutableStateOf(false) }
                // The header row: a back icon, the opportunity title and the moderation icon.
                androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    // Clearing applicationsOf makes this branch's condition false, so the tabbed
                    // screen returns.
                    androidx.compose.material3.IconButton(onClick = { volunteer.applicationsOf.value = null }) {
                        // The second argument is the icon's content description for accessibility.
                        androidx.compose.material3.Icon(Icons.AutoMirrored.Filled.ArrowBack, "Zpět")
                    }
                    // weight(1f) gives the title the free width and pushes the moderation icon to
                    // the end.
                    Text(managedOpportunity.title, modifier = androidx.compose.ui.Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                    // The moderating flag is kept per opportunity id, so opening another
                    // opportunity starts with the dialog closed.
                    androidx.compose.material3.IconButton(onClick = { moderating = true }) {
                        androidx.compose.material3.Icon(Icons.Filled.Gavel, "Moderace chatu")
                    }
                }
                // The applicant list reports failures through the shared error state, which is
                // drawn here.
                volunteer.error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                // The list's error and notice callbacks write the screen's shared states, so a
                // notice also shows in the frame's notice line at the top.
                VolunteerApplicantList(application, managedOrganization, managedOpportunity, { volunteer.error.value = it }, { volunteer.notice.value = it })
                // The dialog is composed only while moderating; its dismiss callback sets the flag
                // back to false.
                if (moderating) {
                    VolunteerModerationDialog(application, managedOrganization, managedOpportunity, { moderating = false },
                        { volunteer.error.value = it }, { volunteer.notice.value = it })
                }
            } else {
                // The weight lets the tabbed screen take only the frame column's remaining height,
                // so its own scrolling has bounded space.
                androidx.compose.foundation.layout.Box(modifier = androidx.compose.ui.Modifier.weight(1f)) {
                    // Every shared state goes in through V_2.of, so VolunteerScreen's callbacks
                    // write the states this function reads (picked, editProfile, cancelTarget, the
                    // management targets). That is how a tap there switches the branch here.
                    VolunteerScreen(
                        V_2.of(volunteer.query), V_2.of(volunteer.category), V_2.of(volunteer.region), scope, application,
                        loggedIn, isPublic, organizationId.orEmpty(), "", "", { id -> onOpenConversation(id) }, context,
                        V_2.of(volunteer.loading), V_2.of(volunteer.tab), V_2.of(volunteer.opportunities), V_2.of(volunteer.error),
                        V_2.of(volunteer.profile), V_2.of(volunteer.coordination), V_2.of(volunteer.activeBan),
                        V_2.of(volunteer.applications), V_2.of(volunteer.organizations), V_2.of(volunteer.organization),
                        V_2.of<Any?>(volunteer.picked), V_2.of(volunteer.busy), V_2.of<Any?>(volunteer.editProfile),
                        V_2.of<Any?>(volunteer.cancelTarget), V_2.of<Any?>(volunteer.notice), V_2.of(volunteer.managedOpportunities),
                        V_2.of(volunteer.managedHistory), V_2.of<Any?>(volunteer.createOpportunity), V_2.of<Any?>(volunteer.editOpportunity),
                        V_2.of<Any?>(volunteer.historyEntry), V_2.of<Any?>(volunteer.applicationsOf), V_2.of<Any?>(volunteer.deleteTarget),
                    ).e(PaddingValues(0.dp), v0.n_2.of(currentComposer), 0)
                }
            }
            // Composed after the branch chain, so the confirmations appear whichever list branch
            // is showing, but never on an opened opportunity's detail.
            val deleting = volunteer.deleteTarget.value as? VolunteerOpportunityDto
            // Deleting needs the selected organization; without one, no dialog is shown.
            if (deleting != null && managedOrganization != null) {
                // Confirm is enabled only while not busy, so a second tap cannot send a second
                // delete.
                app.ui2.ConfirmPrompt("Smazat příležitost ${deleting.title}?", "volunteer-delete", !volunteer.busy.value, {
                    // Busy is set synchronously in the click handler, so the prompt disables
                    // before the coroutine runs.
                    setFlag(volunteer.busy, true)
                    scope.launch {
                        // The captured deleting value is sent, the opportunity shown when the
                        // prompt was composed.
                        DeleteVolunteerOpportunity(
                            application, managedOrganization, deleting, volunteer.deleteTarget as MutableState<VolunteerOpportunityDto?>,
                            scope, volunteer.opportunities as MutableState<List<VolunteerOpportunityDto>?>,
                            volunteer.busy as MutableState<Boolean?>, volunteer.error as MutableState<String?>,
                            volunteer.editOpportunity as MutableState<VolunteerOpportunityDto?>, volunteer.tab as MutableState<ScreenKind?>,
                            volunteer.notice as MutableState<String?>,
                        )()
                    }
                }, { volunteer.deleteTarget.value = null }) {
                    // The OpportunityHeader (kind 1): the deleted offer stays renewable for 30 days.
                    app.ui.actions2.OpportunityHeader(deleting, 1).invoke(v0.n_2.of(currentComposer), 0)
                }
            }
            // A ban of the management tab ("Zrušit zákaz"): lifted with a reason by the LiftVolunteerBan, which
            // reloads the management (the list above reloads itself once the ban is no longer selected).
            val lifting = volunteer.historyEntry.value as? cz.valrator.kontrola.data.VolunteerManagedBanDto
            // Like the delete, lifting a ban needs the selected organization.
            if (lifting != null && managedOrganization != null) {
                // With required set to true, confirm needs a reason. Dismissing clears
                // historyEntry, and the management list reloads because that is one of its effect
                // keys.
                showConfirmDialog("Zrušit zákaz?", lifting.userName, "Důvod zrušení", true, volunteer.busy.value, { volunteer.historyEntry.value = null }, { reason ->
                    setFlag(volunteer.busy, true)
                    scope.launch {
                        // showConfirmDialog hands over its String reason, so the cast holds;
                        // surrounding whitespace is trimmed before sending.
                        app.ui.actions2.LiftVolunteerBan(
                            application, managedOrganization, lifting, (reason as String).trim(), volunteer.historyEntry.typed(), scope,
                            volunteer.opportunities.typed(), volunteer.busy.typed(), volunteer.error, volunteer.editOpportunity.typed(),
                            volunteer.tab.typed(), volunteer.notice.typed(),
                        )()
                    }
                }, currentComposer, 0, 0)
            }
            (volunteer.cancelTarget.value as? VolunteerApplicationDto)?.let { target ->
                app.ui2.ConfirmPrompt("Odhlásit přihlášku?", "volunteer-cancel", !volunteer.busy.value, {
                    // Busy is set before launching, as in the other confirmations.
                    setFlag(volunteer.busy, true)
                    scope.launch {
                        // The action receives the states through V_2.of and is invoked with the
                        // launched coroutine's own scope, this.
                        CancelApplicationJob(
                            application, target, V_2.of(volunteer.profile), V_2.of(volunteer.coordination), V_2.of(volunteer.activeBan),
                            V_2.of(volunteer.applications), V_2.of(volunteer.cancelTarget), V_2.of(volunteer.notice), V_2.of(volunteer.error),
                            V_2.of(volunteer.busy),
                        ).invoke(this)
                    }
                }, { volunteer.cancelTarget.value = null }) {
                    // The ApplicationInfoContent (index 0): the opportunity, the position and the cancellation terms.
                    app.ui.actions2.ApplicationInfoContent(target, 0).invoke(v0.n_2.of(currentComposer), 0)
                }
            }
        } else {
            // Keyed on the id, so opening another opportunity starts a new repository load; states
            // other than Done are drawn by LoadedList.
            when (val loaded = rememberLoaded(current) { application.repository.volunteerOpportunity(current) }) {
                is Loaded.Done -> androidx.compose.foundation.lazy.LazyColumn(
                    modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                    verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
                ) {
                    // The loaded data is cast to VolunteerOpportunityDto; any other type throws
                    // ClassCastException.
                    val opportunity = loaded.data as VolunteerOpportunityDto
                    // The header is one lazy item, so the position items below it can be keyed by
                    // id.
                    item {
                        androidx.compose.foundation.layout.Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
                            Text(opportunity.title, style = MaterialTheme.typography.titleMedium)
                            // Blank parts are dropped. Example: municipality "Brno" and a blank
                            // region show "Brno"; both blank show an empty line.
                            Text(listOf(opportunity.municipality, opportunity.region).filter { it.isNotBlank() }.joinToString(", "))
                            // The summary is shown when the description is blank or only
                            // whitespace.
                            Text(opportunity.description.ifBlank { opportunity.summary })
                            // The "Zprávy" button appears only when the opportunity has a
                            // conversation, and it passes that id.
                            opportunity.conversationId?.let { id ->
                                OutlinedButton(onClick = { onOpenConversation(id) }) { Text("Zprávy") }
                            }
                        }
                    }
                    // Only a signed-in public account sees the error line and the positions it can
                    // apply to.
                    if (loggedIn && isPublic) {
                        volunteer.error.value?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
                        // Set by the card's callback; the position with this id shows the form in
                        // its place.
                        val applying = volunteer.applyPosition.value as? VolunteerPositionDto
                        // Inactive positions are hidden, and a null positions list counts as
                        // empty.
                        val positions = opportunity.positions.orEmpty().filter { it.isActive }
                        // The position cards (PositionListItem: VolunteerPositionContent 1); "Přihlásit se" opens the
                        // application form in the card's place.
                        val card = app.ui.actions2.PositionListItem(positions, volunteer.busy.value, false, { volunteer.applyPosition.value = it }, {})
                        // Keys are the position ids, so each form's saved fields stay with their
                        // position when the list changes; LazyColumn rejects duplicate keys.
                        items(positions.size, key = { positions[it].id }) { index ->
                            val position = positions[index]
                            // Only the position being applied for shows the form; every other one
                            // keeps its card.
                            if (applying?.id == position.id) {
                                // The DialogActionLambda (its else branch) sends the request with the picked documents
                                // (SubmitVolunteerApplication); its constructor's state types are the decompiled ones, the branch casts back.
                                val submit = app.ui2.DialogActionLambda(
                                    scope, application, volunteer.busy, volunteer.profile.typed(), volunteer.coordination.typed(),
                                    volunteer.activeBan.typed(), volunteer.applications.typed(), volunteer.applyPosition.typed(), openedState,
                                    volunteer.tab.typed(), volunteer.notice.typed(), volunteer.error.typed(),
                                )
                                // A new attempt clears an earlier refusal, which the success would leave standing.
                                VolunteerApplicationForm(position, volunteer.busy.value, onSubmit = { request, documents -> volunteer.error.value = null; submit(request, documents) },
                                    onCancel = { volunteer.applyPosition.value = null })
                            } else {
                                // The card gets the whole positions list and draws the one at
                                // index.
                                card(this, index)
                            }
                        }
                    }
                }
                else -> LoadedList(loaded, "")
            }
        }
    }
}

/**
 * The volunteer screen's sections: the catalogue, the volunteer's own activity ([volunteerAccount])
 * and the management when the account manages an organization; a tap switches [state]'s tab.
 */
@Composable
private fun VolunteerTabs(state: VolunteerHomeState, volunteerAccount: Boolean) {
    // listOfNotNull drops each tab whose takeIf failed; the catalogue tab is always in the list,
    // and the management tab needs at least one managed organization.
    val tabs = listOfNotNull(
        Triple(VolunteerTab.CATALOG, "Nabídky", 21),
        Triple(VolunteerTab.MY_ACTIVITY, "Moje dobrovolnictví", 22).takeIf { volunteerAccount },
        Triple(VolunteerTab.MANAGEMENT, "Správa", 23).takeIf { state.organizations.value.isNotEmpty() },
    )
    // Example: signed out with no organizations leaves one tab, so no row is drawn; a public
    // volunteer with no organizations gets two chips.
    if (tabs.size < 2) return
    androidx.compose.foundation.layout.Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp)) {
        // Each chip is selected when the state's tab equals its own; a tap passes that tab's Int
        // and the tab state to ResetStateAction.
        tabs.forEach { (tab, label, kind) ->
            androidx.compose.material3.FilterChip(
                selected = state.tab.value == tab,
                onClick = { app.ui2.ResetStateAction(kind, V_2.of<Any?>(state.tab)).a() },
                label = { Text(label) },
            )
        }
    }
}

/**
 * [label] over one chip per option (see [app.ui2.optionPairsOf]); the chip of [value] is selected
 * and a tap hands the option's key to [onSelect].
 */
fun showChipGroup(changed: Int, onSelect: (Any?) -> Any?, label: String, value: String, options: List<*>?, composer: Composer) =
    composeIn(composer) {
        // The label sits above a row of chips.
        androidx.compose.foundation.layout.Column {
            Text(label, style = MaterialTheme.typography.labelMedium)
            // The row scrolls sideways, so many options keep their natural width instead of being
            // squeezed.
            androidx.compose.foundation.layout.Row(
                modifier = androidx.compose.ui.Modifier.horizontalScroll(androidx.compose.foundation.rememberScrollState()),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp),
            ) {
                // A chip is selected when its key equals value, and a tap hands over the key, not
                // the shown text.
                app.ui2.optionPairsOf(options).forEach { (key, text) ->
                    androidx.compose.material3.FilterChip(selected = key == value, onClick = { onSelect(key) }, label = { Text(text) })
                }
            }
        }
    }

/**
 * A confirmation dialog with [title], [message] and a text field labelled [hint]: "Potvrdit" hands
 * the text to [onConfirm] (needs a text when [required]; off while [loading]), "Zrušit" and
 * dismissing run [onDismiss] (ScreenContentComposable's second variant).
 */
fun showConfirmDialog(title: String, message: String, hint: String, required: Boolean, loading: Boolean, onDismiss: () -> Any?, onConfirm: (Any?) -> Any?, composer: Composer, changed: Int, defaults: Int) =
    composeIn(composer) {
        // The typed reason survives rotation, but a prompt removed from composition and shown
        // again starts empty.
        var reason by rememberSaveable { mutableStateOf("") }
        // Each edit is cast to String and stored; confirm hands the current reason to onConfirm.
        app.ui2.ReasonPrompt(title, message, required, reason, true, hint, loading, { reason = it as String }, { onConfirm(reason) }, onDismiss)
    }

/**
 * [label] above an outlined button showing [value] (ActionLambda2, its other kinds); a tap hands
 * [number] to [onClick]. Guess: the number is what the click reports.
 */
fun showLabeledButton(number: Int, changed: Int, defaults: Int, onClick: (Any?) -> Any?, value: String, label: String?, composer: Composer) =
    composeIn(composer) {
        androidx.compose.foundation.layout.Column {
            // The label line is left out when the label is null or blank.
            if (!label.isNullOrBlank()) Text(label, style = MaterialTheme.typography.labelMedium)
            // The click reports number, not the shown value.
            OutlinedButton(onClick = { onClick(number) }) { Text(value) }
        }
    }

/** ComposableInvoker's last variant: an opportunity's coordination (its title, the coordination's id); 'Zpět' runs [onBack], the other callback is handed on. */
@Suppress("UNUSED_PARAMETER")
fun showCoordinationDetail(opportunity: cz.valrator.kontrola.data.VolunteerOpportunityDto, coordination: cz.valrator.kontrola.data.VolunteerCoordinationDto, onBack: () -> Any?, onChange: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.ui2.composeIn(composer) { app.ui2.PassedPanel(opportunity.title, listOf(coordination.id, coordination.opportunityId), "Zpět" to onBack) }
