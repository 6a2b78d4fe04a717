package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Summary defaults to an empty X4.i; finishedAt stays null when absent.
 */
data class SeoDiagnosticRunDto(
    val id: String,
    val status: String,
    val summary: X4.i = X4.i(),
    @b_2("finished_at") val finishedAt: String? = null
)
