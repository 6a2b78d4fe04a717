/*
 * Renders one of two bodies for a reservation dialog, picked by `mode`. Mode 0 shows the text for
 * forcing an already paid trip past the capacity limit. It adds a warning when a forced request's
 * outcome is unconfirmed, plus the force error and a progress indicator. Any other mode shows the
 * passenger's own note read-only beside an editable note bound to `noteState`. All state is
 * hoisted and owned by the caller; reading each `.value` here subscribes this composable to
 * recomposition when that state changes.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedReservationDto

/**
 * Only `noteState` is ever written here, by the text field; every other state passed in is only
 * read.
 */
@Composable
fun ReservationNoticeContent(
    mode: Int,
    reservation: MutableState<Boolean>,
    busy: MutableState<Boolean>,
    noteState: MutableState<String>,
    forceErrorState: MutableState<String?>,
    noteErrorState: MutableState<String?>,
    dto: ManagedReservationDto
) {
    when (mode) {
        0 -> {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text("Rezervace ${dto.surname}: zajistit již zaplacenou cestu i nad kapacitní limit.")
                Text("Uvolněná místa po stornu nejprve pokryjí převis. Čekatelé dostanou místa až po jeho vyrovnání. Evidovaná úhrada zůstane zachována.")
                // The retry warning needs both a true `reservation` flag and a non-null force
                // error; with only the error set, just the error line below is shown.
                if (reservation.value) {
                    forceErrorState.value?.let {
                        Text("Výsledek předchozího požadavku není potvrzen. Opakování odešle stejné vynucení; server již zajištěná místa znovu nepřidá.")
                    }
                }
                // This shows whenever a force error exists, independent of `reservation`, so with
                // both set the warning appears first and the error text under it.
                forceErrorState.value?.let {
                    Text(
                        it,
                        modifier = Modifier.testTag("reservation-force-error"),
                        color = MaterialTheme.colorScheme.error
                    )
                }
                if (busy.value) CircularProgressIndicator()
            }
            return
        }
        else -> {
            // Width is capped at 480 dp and the column scrolls, so the four-line note field and
            // error text stay reachable on short screens.
            Column(
                modifier = Modifier.widthIn(max = 480.dp).verticalScroll(rememberScrollState(), enabled = true),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Text("Poznámka cestujícího (beze změny)")
                val customerNote = dto.customerNote
                // A null, empty or whitespace-only note shows the fixed placeholder sentence
                // instead.
                Text(if (customerNote.isNullOrBlank()) "Cestující poznámku neuvedl." else customerNote)
                // Each keystroke is written straight into `noteState` with no trimming or length
                // cap, and the field is disabled while `busy` is true so the note cannot change
                // during a request.
                OutlinedTextField(
                    value = noteState.value,
                    onValueChange = { noteState.value = it },
                    modifier = Modifier.fillMaxWidth().testTag("reservation-note-text"),
                    enabled = !busy.value,
                    label = { NoteFieldLabel() },
                    supportingText = { NoteFieldSupportingText(noteState) },
                    singleLine = false,
                    minLines = 4
                )
                noteErrorState.value?.let {
                    Text(
                        it,
                        modifier = Modifier.testTag("reservation-note-error"),
                        color = MaterialTheme.colorScheme.error
                    )
                }
                if (busy.value) CircularProgressIndicator()
            }
            return
        }
    }
}

/** Label of the note field, as the other note fields of the app label theirs. */
@Composable
private fun NoteFieldLabel() {
    Text("Poznámka")
}

/** Supporting line of the note field: how long the entered note is. */
@Composable
private fun NoteFieldSupportingText(noteState: MutableState<String>) {
    // The count is `String.length`, so "ahoj" gives "4 znaků" and a character outside the Basic
    // Multilingual Plane, such as an emoji, counts as 2.
    Text("${noteState.value.length} znaků")
}
