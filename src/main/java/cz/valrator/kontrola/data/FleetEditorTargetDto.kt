/*
 * Names the record to open: resolveFleetDestination matches kind against "vehicle" or "consist".
 */
package cz.valrator.kontrola.data

data class FleetEditorTargetDto(val kind: String, val id: String)
