/*
 * Holds a snapshot of wizard form values and route data, and offers small accessors over it. The
 * route legs are wrapped once, lazily.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationFormGroupDto
import cz.valrator.kontrola.data.EventWizardRouteSeedDto

data class EventWizardDraftSeed(
    val values: Map<String, List<String>>,
    val semanticStep: String?,
    val posterPresent: Boolean,
    val posterPreview: ByteArray?,
    val occurrenceFormset: CreationFormGroupDto?,
    val routeSeed: EventWizardRouteSeedDto?,
    val eventId: String?,
) {
    /**
     * Built on the first read of `rows` or `hasInvalidRoutes`. A missing seed or missing legs
     * become an empty list.
     */
    private val routes by lazy {
        EventWizardDraftRoutes(false, routeSeed?.legs.orEmpty())
    }
    val rows: List<EventWizardRouteLegDto>
        get() = routes.legs as List<EventWizardRouteLegDto>
    val hasInvalidRoutes: Boolean
        get() = routes.invalid
    val warning: String?
        get() = routeSeed?.warning?.takeUnless(String::isBlank)

    /**
     * Reads key "wizard_" plus the group key, splits every entry on commas and keeps only the
     * pieces that parse as Long. For example, ["1, 2", "x,3"] gives [1, 2, 3], and a missing key
     * gives an empty list.
     */
    fun getWizardIds(groupKey: String): ArrayList<Long> {
        return ArrayList(
            values["wizard_$groupKey"]
                .orEmpty()
                .flatMap { it.split(',') }
                .mapNotNull { it.trim().toLongOrNull() },
        )
    }

    /**
     * Returns "" when the key is absent or its list is empty.
     */
    fun getFirstValue(key: String): String = values[key]?.firstOrNull().orEmpty()
}
