/*
 * A bare id and name pair with nothing else attached.
 */
package cz.valrator.kontrola.data

data class RegularLineSimpleChoiceDto(
    val id: String,
    val name: String,
)
