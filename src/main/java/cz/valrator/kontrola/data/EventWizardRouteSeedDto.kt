/*
 * Carries seeded route legs as untyped maps, plus a source label and an optional warning.
 */
package cz.valrator.kontrola.data

data class EventWizardRouteSeedDto(
    val source: String = "",
    val legs: List<Map<String, Any?>> = emptyList(),
    val warning: String? = null,
)
