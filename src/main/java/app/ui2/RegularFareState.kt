/*
 * Holds the state of fare catalog editing. The derived flags compare the form against its baseline
 * and combine busy, denied and catalog permission.
 */
package app.ui2

import cz.valrator.kontrola.data.RegularFareListDto

// Stav editace katalogu pravidelného jízdného.
internal data class RegularFareState(
    val catalog: RegularFareListDto?,
    val form: RegularFareDraft?,
    val baseline: RegularFareDraft?,
    val busy: Boolean,
    val denied: Boolean,
    val error: String?,
    val fieldErrors: Map<String, String>,
    val notice: String?,
) {
    val isDirty: Boolean
        get() = form != baseline

    /**
     * A null catalog or one whose canEdit is not true disables editing.
     */
    val canEditCatalog: Boolean
        get() = !busy && !denied && catalog?.canEdit == true
}
