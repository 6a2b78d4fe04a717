package app.ui2

import android.content.Context
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import java.io.File
import okhttp3.ResponseBody

/**
 * Writes the exported reservations workbook into the cache folder "customer-downloads" and returns
 * the file; the body is closed when it has been copied.
 */
fun ExportReservationsBlock(context: Context, dto: ReservationEventSummaryDto, body: ResponseBody): File {
    val folder = File(context.cacheDir, "customer-downloads")
    folder.mkdirs()
    val file = File(folder, "rezervace-" + dto.id.take(8) + ".xlsx")
    body.use { response ->
        response.byteStream().use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
    }
    return file
}
