package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedEventDto
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import java.io.File

/**
 * Writes a downloaded event timetable PDF into the app's cache as "jizdni-rad-<event id>.pdf" and
 * returns the file; an earlier copy is overwritten. Run it on an IO dispatcher. The last argument
 * of the callers is not read.
 */
class SaveTimetablePdf(
    private val application: M131Application,
    private val event: ManagedEventDto,
    private val pdf: ResponseBody,
    private val unused: Any?,
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        val file = File(application.cacheDir, "jizdni-rad-${event.id}.pdf")
        pdf.use { body -> body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } } }
        return file
    }
}
