package app.ui2

import android.content.Context
import cz.valrator.kontrola.data.BrakeCalculationDto
import f6.HttpClient
import java.io.File

/**
 * Writes the downloaded brake protocol PDF into the app's download cache, one file per
 * calculation, and returns it; a later download of the same calculation overwrites it.
 */
fun saveProtocolPdf(context: Context, calculation: BrakeCalculationDto, body: HttpClient): File {
    val directory = File(context.cacheDir, "customer-downloads").apply { mkdirs() }
    val file = File(directory, "protokol-brzdeni-${calculation.id}.pdf")
    body.use { source ->
        source.byteStream().use { input -> file.outputStream().use { output -> input.copyTo(output) } }
    }
    return file
}
