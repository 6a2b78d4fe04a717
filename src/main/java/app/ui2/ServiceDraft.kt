/*
 * Holds a fare service's source plus editable name, position, uses and active flag.
 */
package app.ui2

import cz.valrator.kontrola.data.FareServiceDto

data class ServiceDraft(
    val source: FareServiceDto?,
    val name: String,
    val position: String,
    val uses: String,
    val active: Boolean
)
