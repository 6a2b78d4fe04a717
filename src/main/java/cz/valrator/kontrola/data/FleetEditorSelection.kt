/*
 * Holds the chosen vehicle or consist; resolveFleetDestination sets only one.
 */
package cz.valrator.kontrola.data

class FleetEditorSelection(val vehicle: FleetVehicleDto? = null, val consist: FleetConsistDto? = null)
