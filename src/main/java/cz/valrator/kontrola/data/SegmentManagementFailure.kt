/*
 * A failure raised as an IOException; by default code is empty, status 0, no field errors,
 * uncertain false.
 */
package cz.valrator.kontrola.data

import java.io.IOException

class SegmentManagementFailure(
    override val message: String,
    val code: String = "",
    val status: Int = 0,
    val fieldErrors: Map<String, List<String>> = emptyMap(),
    val uncertain: Boolean = false,
) : IOException(message)
