/*
 * An immutable snapshot of a regular fare being edited, with text inputs and an optional source
 * fare.
 */
package app.ui2

import cz.valrator.kontrola.data.RegularFareDto

internal data class RegularFareDraft(
    val revision: Long,
    val original: RegularFareDto?,
    val name: String,
    val price: String,
    val trainId: String?,
    val templateId: Long?,
    val active: Boolean
)
