/*
 * Holds one finding's code, occurrence strings, leg numbers, field names, message and advice text,
 * all defaulting to empty.
 */
package cz.valrator.kontrola.data

data class EventCompositionFindingDto(
    val code: String = "",
    val occurrences: List<String> = emptyList(),
    val legs: List<Int> = emptyList(),
    val fields: List<String> = emptyList(),
    val message: String = "",
    val advice: String = "",
)
