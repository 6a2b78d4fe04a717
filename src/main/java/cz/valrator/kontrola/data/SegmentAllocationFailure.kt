/*
 * An IOException that carries an allocation error's message together with an optional code,
 * status, uncertain flag and per-field error lists.
 */
package cz.valrator.kontrola.data

import java.io.IOException

class SegmentAllocationFailure(
    override val message: String,
    val code: String = "",
    val status: Int = 0,
    val uncertain: Boolean = false,
    val fieldErrors: Map<String, List<String>> = emptyMap(),
) : IOException(message)
