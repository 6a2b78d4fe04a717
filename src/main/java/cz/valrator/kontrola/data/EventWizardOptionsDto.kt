/*
 * Holds event wizard options: AI flags with a reason, person choices for dispatchers, inspectors
 * and drivers, route choices, an optional occurrence formset with its values, and an optional
 * route seed.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Every property has a default, so the class can be built with no arguments: both AI flags false,
 * an empty reason, empty lists and map, and null formset and route seed.
 */
data class EventWizardOptionsDto(
    @b_2("ai_allowed") val aiAllowed: Boolean = false,
    @b_2("ai_available") val aiAvailable: Boolean = false,
    @b_2("ai_reason") val aiReason: String = "",
    @b_2("dispatcher_choices") val dispatchers: List<ManagedEventPersonDto> = emptyList(),
    @b_2("inspector_choices") val inspectors: List<ManagedEventPersonDto> = emptyList(),
    @b_2("driver_choices") val drivers: List<ManagedEventPersonDto> = emptyList(),
    @b_2("route_choices") val routes: List<ManagedEventRouteChoiceDto> = emptyList(),
    @b_2("occurrence_formset") val occurrenceFormset: CreationFormGroupDto? = null,
    @b_2("occurrence_values") val occurrenceValues: Map<String, List<String>> = emptyMap(),
    @b_2("wizard_route_seed") val routeSeed: EventWizardRouteSeedDto? = null,
)
