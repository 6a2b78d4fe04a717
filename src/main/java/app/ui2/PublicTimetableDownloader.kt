package app.ui2

import android.content.Context
import cz.valrator.kontrola.data.PublicCatalogEventDto
import f6.G_2
import java.io.File

/**
 * Writes the downloaded public timetable PDF of [event] (sharePdf) into the app's cache as
 * "jizdni-rad-<event slug>.pdf", overwriting an earlier copy, and returns the file; the body is
 * closed when it has been copied. Run it on an IO dispatcher.
 */
internal fun publicTimetableDownloader(context: Context, event: PublicCatalogEventDto, body: G_2): File {
    val file = File(context.cacheDir, "jizdni-rad-${event.slug}.pdf")
    body.use { response -> response.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } } }
    return file
}
