/*
 * One field's before, proposed and current text, with a conflict flag.
 */
package cz.valrator.kontrola.data

data class CreationEditorChangeDto(
    val field: String,
    val label: String,
    val before: String,
    val proposed: String,
    val current: String,
    val conflict: Boolean,
)
