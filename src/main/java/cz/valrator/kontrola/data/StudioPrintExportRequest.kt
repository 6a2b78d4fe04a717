/*
 * Pairs a required output string with the expected document version.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class StudioPrintExportRequest(
    val output: String,
    @b_2("expected_version") val expectedVersion: Int,
)
