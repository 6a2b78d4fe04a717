package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRouteEditorDto
import cz.valrator.kontrola.data.OrganizationEntity

/** The names RegularLinesScreen (RegularLineEditor.kt) uses, written from its calls. */

/** The editor's tabs, in the order of its sections: offering, calendar, timetable, operation, activation. */
enum class RegularLineEditorTab(val title: String) {
    PRESENTATION("Prezentace"),
    CALENDAR("Kalendář"),
    TIMETABLE("Jízdní řád"),
    OPERATION("Provoz"),
    ACTIVATION("Aktivace"),
}

/** A stop's time and day shift, as the timetable's clock drafts hold them. */
typealias StopTimeState = TimetableClockDraft

/** Regular lines are managed by an organisation's managers (the server's check of the line endpoints). */
fun canManageRegularLines(organization: OrganizationEntity): Boolean = organization.isManager

/** A new route for the line, planned in the network's route editor ([NetworkRouteCreator]); [onDone] on back or once created. */
@Composable
fun RouteDraftScreen(application: M131Application, organizationId: String, @Suppress("UNUSED_PARAMETER") lineId: String, onDone: () -> Unit) =
    NetworkRouteCreator(application, organizationId, onDone) { onDone() }

/** The route editor opened from the line's route picker ([NetworkRouteCreator] of [organizationId]); [onSaved] gets the saved route's id. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun ManagedRouteEditorScreen(
    organizationId: String, routePlanning: Any?, editor: ManagedRouteEditorDto, draft: Any?, busy: Boolean, error: String?,
    onClose: () -> Unit, onSaved: (String) -> Unit,
) = NetworkRouteCreator(LocalContext.current.applicationContext as M131Application, organizationId, onClose, onSaved)
