/*
 * Reports a failed segment booking as an IOException, carrying an optional code, an uncertain flag
 * and per-field error lists.
 */
package cz.valrator.kontrola.data

import java.io.IOException

class SegmentBookingFailure(
    override val message: String,
    val code: String = "",
    val uncertain: Boolean = false,
    val fieldErrors: Map<String, List<String>> = emptyMap(),
) : IOException(message)
