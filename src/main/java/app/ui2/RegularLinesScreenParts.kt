package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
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

/** The time a stop's empty field takes on focus and its typed time follows: the latest filled one before it. */
typealias StopTimeState = RegularClockValue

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

/** A line's longer text (regularLineSectionContent): a field of [minLines] to [maxLines] lines with its [label] and, under it, its [hint]. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun RichTextField(app: M131Application, lineId: String, label: String, hint: String, value: String, onValueChange: (String) -> Unit, minLines: Int, maxLines: Int) =
    androidx.compose.material3.OutlinedTextField(value, onValueChange, androidx.compose.ui.Modifier.fillMaxWidth(), label = { androidx.compose.material3.Text(label) },
        supportingText = { androidx.compose.material3.Text(hint) }, minLines = minLines, maxLines = maxLines)

/** A term of the standalone sale's workspace (regularLineOfferWorkspace) as its choice shows it: its label, else its start. Guess: the fields' names. */
fun termLabel(term: com.google.gson.JsonObject): String =
    FareWidgets.jsonString(term, "label", "").ifBlank { FareWidgets.jsonString(term, "starts_at", "") }
