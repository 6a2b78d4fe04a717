package app.ui2

import android.content.Context
import android.net.Uri
import cz.valrator.kontrola.M131Application

/**
 * Passes the file and the date range straight to the repository; failures propagate to the caller.
 */
private suspend fun importSeoPerformance(
    application: M131Application,
    context: Context,
    uri: Uri,
    fileName: String,
    mimeType: String,
    dateFrom: String,
    dateTo: String
) {
    application.repository.importSystemSeoPerformance(
        context,
        uri,
        fileName,
        mimeType,
        dateFrom,
        dateTo
    )
}

/**
 * The import that MeasurementImportAction launches: the picked file with the hostname and the
 * measured range and acquisition day from its dialog, through [importSeoPerformance]. The dialog
 * offers it only with a file picked.
 */
internal class MeasurementImportRequest(
    private val application: M131Application,
    private val context: Context,
    private val uri: Uri?,
    private val hostname: String,
    private val startsOn: String,
    private val endsOn: String,
    private val acquiredOn: String,
) : suspend () -> Unit {
    override suspend fun invoke() = importSeoPerformance(application, context, uri!!, hostname, startsOn, endsOn, acquiredOn)
}
