package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import cz.valrator.kontrola.M131Application

/**
 * The coordination of one managed event with its partner organisers, opened for a [target]
 * (ActionCallbacks kind 0: the event's id and title; a task to show first): the
 * ContentLambda12 (a Surface around its Scaffold: the top bar with [onBack], the dashboard of
 * DashboardCoordinationContent) over the states it hands on, each made with the value its readers
 * take (EventDashboardContent's sections and EventComposables.launchSubmit: loading, message,
 * dashboard, ride period, page, tab; the forms' texts), and the dashboard's first load.
 */
@Composable
internal fun EventCollaborationHost(application: M131Application, target: CollaborationTarget, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    fun <T> state(value: T) = mutableStateOf(value)
    val s = remember(target) {
        object {
            val loading = state(true); val message = state<String?>(null); val dashboard = state<Any?>(null)
            val period = state("active"); val page = state(1); val tab = state<String?>(null)
            // The organiser form (CollaborationSectionLambda2): kind, guest access link, club, guest name, phone, contact, section, note.
            val kind = state("organization"); val guestLink = state(""); val club = state<String?>(null); val guestName = state("")
            val phone = state(""); val contact = state(""); val section = state(""); val note = state("")
            // The task form (CollaborationSection): title, description, category, organiser, blocking.
            val taskTitle = state(""); val taskText = state(""); val category = state("other"); val taskOrganizer = state("")
            val blocks = state(false)
            // The proposal form (CollaborationContent): text, part, organiser; the message draft.
            val proposal = state(""); val part = state("other"); val proposalOrganizer = state(""); val draft = state("")
        }
    }
    LaunchedEffect(target) { EventComposables.launchUpdate(s.dashboard, scope, s.message, s.period, application, target.eventId, s.page, s.loading) }
    ContentLambda12(target.title, { onBack() }, s.guestLink, s.loading, s.message, scope, application, target.eventId, s.period,
        s.kind, s.dashboard, s.tab, s.page, s.club, s.guestName, s.phone, s.contact, s.section, s.note, target.taskId.orEmpty(),
        s.taskTitle, s.taskText, s.category, s.taskOrganizer, s.blocks, s.proposal, s.part, s.proposalOrganizer, s.draft, 1)
        .invoke(currentComposer, 0)
}
