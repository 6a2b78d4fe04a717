/*
 * Decides how an update download continues from an HTTP response, and converts byte counts to
 * whole megabytes.
 */
package app.ui2

import java.net.HttpURLConnection

internal object RangeHeaders {
    private val BYTES_RANGE_PATTERN =
        Regex("""bytes (\d+)-(\d+)/(\d+|\*)""", RegexOption.IGNORE_CASE)

    fun bytesToMegabytesRoundedUp(bytes: Long): Long {
        val safeBytes = bytes.coerceAtLeast(0)
        // Rounds up, so 1 byte gives 1, 1,048,576 gives 1 and 1,048,577 gives 2. Negative input
        // gives 0.
        return (safeBytes + 1_048_575L) / 1_048_576L
    }

    fun parseContentRange(
        rangeStart: Long,
        responseCode: Int,
        contentRange: String?,
        contentLength: Long,
    ): UpdateDownloadPlan {
        // Any reply other than 206 restarts the file from offset 0. Its total is null when the
        // length is negative, meaning unknown.
        if (responseCode != HttpURLConnection.HTTP_PARTIAL) {
            return UpdateDownloadPlan(
                append = false,
                startOffset = 0,
                expectedTotalBytes = contentLength.takeIf { it >= 0 },
            )
        }
        // A partial reply is accepted only when a resume was requested with a positive offset.
        if (rangeStart <= 0) {
            throw IllegalArgumentException("Server poslal část souboru bez požadavku na navázání.")
        }
        val match = BYTES_RANGE_PATTERN.matchEntire(contentRange.orEmpty())
            ?: throw IllegalArgumentException("Server neposlal platný rozsah aktualizace.")
        val start = match.groupValues[1].toLong()
        val end = match.groupValues[2].toLong()
        val total = match.groupValues[3].takeUnless { it == "*" }?.toLong()
        // For example, rangeStart 1000, "bytes 1000-1999/5000" and length 1000 give append at
        // offset 1000 with total 5000. A "*" total gives null, and a range starting at 999 throws.
        if (start != rangeStart || end < start) {
            throw IllegalArgumentException("Server navázal aktualizaci od nesprávného místa.")
        }
        if (contentLength >= 0 && end - start + 1 != contentLength) {
            throw IllegalArgumentException("Server poslal neúplný rozsah aktualizace.")
        }
        return UpdateDownloadPlan(
            append = true,
            startOffset = rangeStart,
            expectedTotalBytes = total,
        )
    }
}
