/*
 * Bundles wizard crew IDs per role with step, route and term state; every field has a default, so
 * a bare constructor call gives an empty request at step 1.
 */
package cz.valrator.kontrola.data

data class EventWizardCrewRequest(
    val dispatchers: List<Long> = emptyList(),
    val inspectors: List<Long> = emptyList(),
    val drivers: List<Long> = emptyList(),
    val step: Int = 1,
    val routeIds: List<String> = emptyList(),
    val stepKey: String = "",
    val originalRouteLegs: List<Map<String, Any?>> = emptyList(),
    val routeSelectionEdited: Boolean = false,
    val termValues: Map<String, List<String>> = emptyMap(),
    val routeRepeatAck: String = "",
    val wizardPricing: String? = null,
)
