/*
 * Names one selectable service and its default number of allowed uses.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class EventFareServiceChoiceDto(
    val id: String,
    val name: String,
    @b_2("default_allowed_uses") val defaultAllowedUses: Int
)
