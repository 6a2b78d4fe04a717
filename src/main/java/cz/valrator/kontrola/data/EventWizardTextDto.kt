/*
 * Holds a text record keyed by id, with status, target field, nullable HTML and detail.
 */
package cz.valrator.kontrola.data

data class EventWizardTextDto(
    val id: String,
    val status: String,
    val field: String,
    val html: String?,
    val detail: String,
)
