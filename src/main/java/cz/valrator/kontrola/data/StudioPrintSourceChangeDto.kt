/*
 * Describes one reported print-source change; each property has a default, so the class can be
 * built with no arguments.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class StudioPrintSourceChangeDto(
    @b_2("source_id") val sourceId: String = "",
    @b_2("change_kind", alternate = ["code"]) val changeKind: String = "changed",
    val message: String = "",
    val fields: List<String> = emptyList()
)
