/*
 * Carries a form action, its multi-valued fields, a revision, a confirmation flag and uploads that
 * default to empty.
 */
package cz.valrator.kontrola.data

data class CreationEventFormRequest(
    val action: String,
    val values: Map<String, List<String>>,
    val revision: String,
    val confirmed: Boolean,
    val files: Map<String, CreationUpload> = emptyMap(),
)
