/*
 * Wraps the full item list sent to update a print program.
 */
package cz.valrator.kontrola.data

data class StudioPrintProgramUpdateRequest(
    val items: List<StudioPrintProgramItemUpdateRequest>
)
