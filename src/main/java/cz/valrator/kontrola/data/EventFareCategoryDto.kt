/*
 * Holds a fare category's id and name; publicDescription defaults to empty.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class EventFareCategoryDto(
    val id: String,
    val name: String,
    @b_2("public_description")
    val publicDescription: String = "",
)
