/*
 * A form action with an id, a label and a confirmation flag.
 */
package cz.valrator.kontrola.data

data class CreationFormActionDto(
    val id: String,
    val label: String,
    val confirmation: Boolean,
)
