package cz.valrator.kontrola.data

import X4.i

/**
 * Both title and layout are required; there are no defaults here.
 */
data class StudioProjectCreateRequest(
    val title: String,
    val layout: i
)
