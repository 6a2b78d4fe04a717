/*
 * Reports exchange failures as an IOException; code, status and purpose default to empty or zero,
 * and uncertain to false.
 */
package cz.valrator.kontrola.data

import java.io.IOException

class SegmentExchangeFailure(
    override val message: String,
    val code: String = "",
    val status: Int = 0,
    val purpose: String = "",
    val uncertain: Boolean = false
) : IOException(message)
