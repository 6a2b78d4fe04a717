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
