package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import cz.valrator.kontrola.data.EventCollaborationDashboardDto
import cz.valrator.kontrola.data.EventReadOnlyInfoDto

// Items of the event collaboration dashboard (EventDashboardContent) that exist nowhere else,
// written from its calls: lazy item contents showing what they are handed.

/** The dashboard's banner line (a notice or an error of the last change). */
internal class TextItemContent(private val text: String, @Suppress("unused") private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        composeIn(composer as Composer) { Text(text, color = warningColor) }
}

/** The event's read-only information: its publication, period, features, text sections and rides. */
internal class EventInfoSection(private val info: EventReadOnlyInfoDto, vararg handedOn: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composeIn(composer as Composer) {
        EventComposables.CollaborationSection("Informace o akci") {
            listOf(info.publicationLabel, info.publicationWindow, info.periodLabel, info.features.joinToString(", "))
                .filter { it.isNotBlank() }.forEach { Text(it) }
            info.sections.forEach { Text(it.title); Text(it.text) }
            info.rides.forEach { Text(listOf(it.timeLabel, it.route, it.consist).filter { part -> part.isNotBlank() }.joinToString(" · ")) }
        }
    }
}

/** What still keeps the event from being published, one line each. */
internal class PreflightIssuesSection(private val dashboard: EventCollaborationDashboardDto, @Suppress("unused") private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composeIn(composer as Composer) {
        EventComposables.CollaborationSection("Před zveřejněním") {
            dashboard.preflightIssues.forEach { Text(it, color = warningColor) }
        }
    }
}

// Names that DashboardCoordinationContent (the dashboard's scaffold body) uses and that exist nowhere
// else: the state types it is handed (nothing reads a member of them) and its retry button's label.

/** The dashboard's filter: a text, as EventCollaborationLoader reads the state it is kept in. */
typealias EventCollaborationFilterDto = String

/** An event's work draft (only its list's state is handed on). */
class EventWorkDraftDto

/** A collaboration's status (only its state is handed on). */
class EventCollaborationStatusDto

internal val reloadButtonContent: @Composable RowScope.() -> Unit = { Text("Zkusit znovu") }
