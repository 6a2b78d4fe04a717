/*
 * Carries fare price input: categories as nested string-to-string maps and stop zones, which
 * default to empty.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class RouteFarePriceDefinitionInput(
    val categories: Map<String, Map<String, String>>,
    @b_2("stop_zones") val stopZones: Map<String, String> = emptyMap(),
)
