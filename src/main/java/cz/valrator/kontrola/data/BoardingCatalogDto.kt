/*
 * A schema name plus boarding options and an optional default key.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class BoardingCatalogDto(
    val schema: String,
    @b_2("options") private val optionItems: List<BoardingOptionDto>? = null,
    @b_2("default_key") val defaultKey: String? = null
) {
    /**
     * Reads a missing option list as empty, so this getter never returns null.
     */
    val options: List<BoardingOptionDto>
        get() = optionItems.orEmpty()
}
