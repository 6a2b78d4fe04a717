/*
 * Creation source entry with a kind, an id and a display label; detail is optional text.
 */
package cz.valrator.kontrola.data

data class CreationSourceDto(
    val kind: String,
    val id: String,
    val label: String,
    val detail: String = "",
)
