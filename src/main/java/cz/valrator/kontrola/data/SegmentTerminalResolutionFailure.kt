/*
 * An IOException for a failed terminal resolution; the status, uncertain flag, code and purpose
 * fields are optional and have defaults.
 */
package cz.valrator.kontrola.data

import java.io.IOException

class SegmentTerminalResolutionFailure(
    override val message: String,
    val status: Int = 0,
    val uncertain: Boolean = false,
    val code: String = "",
    val purpose: String = "",
) : IOException(message)
