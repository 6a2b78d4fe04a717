/*
 * Shows one managed event and the screens reached from it, plus the event editor form. Each time
 * it composes, ManagedEventEditing shows exactly one view. It checks them in this order: the
 * editor, the promotion panel, the fare workspace, the media library, recurring services,
 * collaboration, the timetable, and finally the event panel with its rides, preview and delete
 * dialog. Saves, picture changes and deletes run in coroutines from rememberCoroutineScope and
 * report back through shared states: events, message, error, saving, and the saved and deleted
 * counters. Two LaunchedEffects watch those counters and call onChanged and onDeleted.
 * EventEditorForm keeps all of the editor's fields in a single remembered object tied to the
 * event.
 */
package app.ui2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedArchiveResponseDto
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.ManagedEventUpdateRequest
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * One managed event in its panel (ManagedEventUi): "Upravit" opens the event editor
 * (EventEditScreen, its steps checked by EventUpdateAction, saved by ManagedEventUpdater under the
 * event's [period]), "Smazat" asks, then moves it to the trash (deleteEventAction) and closes
 * ([onBack]); "Přidat obrázek" / "Odebrat obrázek" upload or clear its picture (ConversationActions kind 0);
 * "Propagace akce" opens its promotion kit (EventPromotionPanel); its rides and timetable
 * (ManagedEventRides), the event's preview (ManagedEventContent) below.
 * [onChanged] reloads it after a save. [confirmDelete] is the trash question's flag (a caller may set it), [onDeleted]
 * runs once the event went to the trash.
 */
@Composable
internal fun ManagedEventEditing(application: M131Application, event: ManagedEventDto, period: String, onBack: () -> Unit, onChanged: () -> Unit,
    confirmDelete: MutableState<Boolean> = remember { mutableStateOf(false) }, onDeleted: () -> Unit = onBack) {
    // The organization stays null until the local organization list first emits. first() takes
    // that one emission only, so later changes to the stored organizations do not reach this
    // screen. While it is null, the editor, the timetable, the rides and the delete dialog stay
    // hidden, because each of them needs the owner.
    val organization by produceState<OrganizationEntity?>(null, event.organizationId) {
        value = application.repository.localOrganizations().first().firstOrNull { it.id == event.organizationId }
    }
    val scope = rememberCoroutineScope()
    // The tasks replace the shown event by writing this one-element list. Keying it by the event
    // resets it whenever the caller passes a different event.
    val events = remember(event) { mutableStateOf(listOf(event)) }
    // Keyed by the event, so passing another event closes an open editor.
    val editing = remember(event) { mutableStateOf<ManagedEventDto?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val saving = remember { mutableStateOf(false) }
    // These are counters rather than flags: every completed save or delete raises them, which
    // changes the effect key each time. A second save in a row therefore fires the effect again.
    // Starting at 0 means nothing fires on the first composition.
    val saved = remember { mutableStateOf(0) }
    val deleted = remember { mutableStateOf(0) }
    LaunchedEffect(saved.value) { if (saved.value > 0) onChanged() }
    LaunchedEffect(deleted.value) { if (deleted.value > 0) onDeleted() }
    // Falls back to the passed event if a task leaves the list empty.
    val shown = events.value.firstOrNull() ?: event
    val current = editing.value
    val owner = organization
    // Both conditions are needed. If the organization has not loaded yet, editing stays set but
    // the panel is shown, and the editor opens by itself once the owner arrives.
    if (current != null && owner != null) {
        Column(Modifier.fillMaxSize()) {
            error.value?.let { Text(it, Modifier.padding(8.dp), color = MaterialTheme.colorScheme.error) }
            // Closing clears the editing state, which brings back the panel. A submit raises
            // saving and clears the error before the launch, so the form shows it is busy straight
            // away.
            EventEditorForm(application, current, saving, { editing.value = null }) { request ->
                saving.value = true
                error.value = null
                scope.launch {
                    // period is passed as both values of OrganizationPanelData. The updater writes
                    // its results into the states listed after the request.
                    ManagedEventUpdater(application, owner, current, OrganizationPanelData(period, period), request,
                        events, editing, message, saved, error, saving)()
                }
            }
        }
        // Returning here keeps the panel from composing underneath the editor.
        return
    }
    // The event's picture (hero image): a picked image is uploaded, "Odebrat obrázek" clears it
    // (ConversationActions kind 0, EventMediaSaveTask).
    fun saveMedia(hero: Uri?, remove: Boolean) {
        // The editing slot gets a fresh state that nothing reads, so whatever the media task
        // writes there has no effect on this screen. A picked image arrives as (null, uri, false);
        // removal arrives as (null, null, true).
        ConversationActions(shown, organization, scope, v0.V_2.of(saving), v0.V_2.of(error), application, v0.V_2.of(events),
            v0.V_2.of(mutableStateOf<ManagedEventDto?>(null)), v0.V_2.of(message))(null, hero, remove)
    }
    // GetContent hands back null when the user cancels the picker, and in that case nothing is
    // saved.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> if (uri != null) saveMedia(uri, false) }
    // This state chooses the sub-screen. Marker objects are matched by identity (===), and targets
    // are matched by type (as?). null means the panel itself. ManagedEventRides receives the state
    // and may set it.
    val rideEditing = remember(event) { mutableStateOf<Any?>(null) }
    val promoting = remember(event) { mutableStateOf(false) }
    // Each sub-screen returns early so that only one view is composed at a time. Its close
    // callback puts the state back to its neutral value.
    if (promoting.value) {
        EventPromotionPanel(application, event.organizationId, event.id, shown.title) { promoting.value = false }
        return
    }
    if (rideEditing.value === EventFareWorkspaceRequest) {
        EventFareWorkspace(application, event.organizationId, shown) { rideEditing.value = null }
        return
    }
    if (rideEditing.value === EventMediaLibraryRequest) {
        EventMediaLibrary(application, event.organizationId) { rideEditing.value = null }
        return
    }
    (rideEditing.value as? RecurringServicesTarget)?.let { target ->
        ManagedRecurringServicesScreen(application, target) { rideEditing.value = null }
        return
    }
    (rideEditing.value as? CollaborationTarget)?.let { target ->
        EventCollaborationHost(application, target) { rideEditing.value = null }
        return
    }
    // If the owner has not loaded yet, this check falls through to the panel. The panel then hides
    // the preview, because rideEditing is still set.
    if (rideEditing.value === TimetableRequest && owner != null) {
        ManagedEventTimetable(application, owner, shown) { rideEditing.value = null }
        return
    }
    Column(Modifier.fillMaxSize()) {
        // Editing is offered only when the event allows it and the organization has loaded. The
        // edit callback clears any old error before opening the editor, and the image flag comes
        // from whether heroUrl is blank.
        ManagedEventUi.ManagedEventPanel(
            shown, shown.canEditEvent && owner != null, saving.value,
            null, null, { confirmDelete.value = true }, null, { error.value = null; editing.value = shown }, null, null, null,
            shown.heroUrl.isNotBlank(), { picker.launch("image/*") }, { saveMedia(null, true) },
            null, null, null, true, null, null, null, { promoting.value = true },
        )
        message.value?.let { Text(it, Modifier.padding(horizontal = 8.dp)) }
        error.value?.let { Text(it, Modifier.padding(horizontal = 8.dp), color = MaterialTheme.colorScheme.error) }
        // Rides are listed only for an editable event whose organization has loaded.
        if (owner != null && shown.canEditEvent) ManagedEventRides(application, owner, shown, period, rideEditing, onChanged)
        // The preview is left out while a ride state is set. weight(1f) gives it the height that
        // remains below the rides.
        if (rideEditing.value == null) Box(Modifier.weight(1f)) { ManagedEventContent(onBack, shown, 0)() }
    }
    // The dialog needs the owner because the delete task takes it. If confirmDelete was set before
    // the organization loaded, the dialog appears once the organization arrives.
    if (confirmDelete.value && owner != null) {
        AlertDialog(
            onDismissRequest = { confirmDelete.value = false },
            title = { Text("Přesunout akci do koše?") },
            text = { Text("${shown.title} zmizí z přehledu akcí; obnovit ji lze z koše.") },
            confirmButton = {
                TextButton(onClick = {
                    confirmDelete.value = false
                    saving.value = true
                    error.value = null
                    scope.launch {
                        // The archive response goes into a fresh state that nothing here reads.
                        // deleted is the counter watched by the effect that calls onDeleted.
                        deleteEventAction(application, owner, shown, events, mutableStateOf<ManagedArchiveResponseDto?>(null),
                            message, deleted, error, saving)
                    }
                }) { Text("Přesunout do koše") }
            },
            dismissButton = { TextButton(onClick = { confirmDelete.value = false }) { Text("Zrušit") } },
        )
    }
}

/** The event editor (EventEditScreen) over the event's values; [onSubmit] gets the checked request. */
@Composable
internal fun EventEditorForm(application: M131Application, event: ManagedEventDto, saving: MutableState<Boolean>, onClose: () -> Unit, onSubmit: (ManagedEventUpdateRequest) -> Unit) {
    // A local shorthand that keeps the field list below compact. The states are created inside
    // remember(event), so every field resets to the event's values when a different event is
    // passed.
    fun <T> state(value: T) = mutableStateOf(value)
    val s = remember(event) {
        object {
            val fullView = state(false); val title = state(event.title); val slug = state(event.slug)
            val summary = state(event.summary); val description = state(event.description)
            val program = state(event.experienceProgram); val practical = state(event.practicalInfo)
            val email = state(event.contactEmail); val phone = state(event.contactPhone); val sms = state(event.marketingSmsText)
            /**
             * The publish window's ISO strings are parsed once, when the object is built for this
             * event.
             */
            val from = state(parseIso(event.publishFrom)); val until = state(parseIso(event.publishUntil))
            val family = state(event.flags.familyFriendly); val refreshments = state(event.flags.refreshmentsAvailable)
            val evening = state(event.flags.eveningRide); val wheelchair = state(event.flags.wheelchairAccessible)
            val bicycle = state(event.flags.bicycleAllowed); val stroller = state(event.flags.strollerAllowed)
            val dog = state(event.flags.dogAllowed); val published = state(event.isPublished)
            /**
             * The editor opens on step 0 with no heading selected.
             */
            val inPast = state(event.showInPastEvents); val heading = state<String?>(null); val step = state(0)
            val stepError = state<String?>(null)
        }
    }
    // Casts the request to ManagedEventUpdateRequest before it reaches onSubmit; a request of any
    // other type fails with a ClassCastException.
    val submit = object : M5.c_2 {
        override fun invoke(request: Any?): Any? = onSubmit(request as ManagedEventUpdateRequest)
    }
    // Any step message is shown above the editor, in the error colour.
    s.stepError.value?.let { Text(it, Modifier.padding(8.dp), color = MaterialTheme.colorScheme.error) }
    // Reading saving.value here makes the editor recompose when a save starts or ends.
    EventEditScreen(event, event.title, application, s.fullView, s.title, s.slug, s.summary, s.description, s.program,
        s.practical, s.email, s.phone, s.sms, s.from, s.until, s.family, s.refreshments, s.evening, s.wheelchair, s.bicycle,
        s.stroller, s.dog, s.published, s.inPast, s.heading, s.step, onClose, saving.value) {
        // A new EventUpdateAction is built on every submit, so it reads the current values of all
        // the field states at that moment.
        EventUpdateAction(submit, s.fullView, s.step, s.title, s.from, s.until, s.stepError, s.slug, s.summary, s.description,
            s.program, s.practical, s.family, s.refreshments, s.evening, s.wheelchair, s.bicycle, s.stroller, s.dog,
            s.email, s.phone, s.sms, s.published, s.inPast).a()
    }
}
