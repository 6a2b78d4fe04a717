/*
 * Fetches a managed event's timetable PDF through the repository, has EventPdfDownloader produce a
 * file on the IO dispatcher, and opens a system share chooser for that file. On success a ready
 * message goes to state; on failure a described error goes to state2. state3 is set to false after
 * either outcome.
 */
package app.ui2

import android.content.ClipData
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.OrganizationEntity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads the timetable PDF of [event], stores it on the IO dispatcher and opens a share chooser for it.
 */
suspend fun TimetablePdfShare(
    application: M131Application,
    organization: OrganizationEntity,
    event: ManagedEventDto,
    state: MutableState<String?>,
    state2: MutableState<String?>,
    state3: MutableState<Boolean>
) {
    // runCatching catches failures of both the download and the file step, so they reach the
    // failure branch instead of propagating to the caller.
    runCatching {
        val pdf = application.repository.managedEventTimetablePdf(organization.id, event.id)
        @Suppress("UNCHECKED_CAST")
        withContext(
            Dispatchers.IO,
            EventPdfDownloader(application, event, pdf, null) as suspend CoroutineScope.() -> File
        )
    }.fold(
        { file ->
            val uri = FileProvider.getUriForFile(application, "cz.valrator.kontrola.fileprovider", file)
            // The content URI from FileProvider is sent as the PDF stream.
            val intent = Intent(Intent.ACTION_SEND)
            intent.setType("application/pdf")
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // Putting the URI into ClipData as well lets FLAG_GRANT_READ_URI_PERMISSION reach the
            // app picked in the chooser.
            intent.setClipData(ClipData.newRawUri("J\u00edzdn\u00ed \u0159\u00e1d", uri))
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context rather than an Activity; the chooser intent gets the flag as
            // well.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(
                Intent.createChooser(intent, "Sd\u00edlet j\u00edzdn\u00ed \u0159\u00e1d")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            state.value = "PDF j\u00edzdn\u00edho \u0159\u00e1du je p\u0159ipraven\u00e9 ke sd\u00edlen\u00ed."
        },
        { error ->
            state2.value = ErrorMessages.describe("PDF j\u00edzdn\u00edho \u0159\u00e1du se nepoda\u0159ilo st\u00e1hnout.", error)
        }
    )
    // Reset after both branches, so it ends false whether sharing succeeded or failed.
    state3.value = false
}
