package app.ui2

import cz.valrator.kontrola.data.CreationStationPointDto

/** The route step of the creation wizard, whose confirmations the draft dialogs describe. */
typealias CreationFormState = CreationRouteState

/** The station point picked on the route step, which a "station" confirmation assigns. */
val CreationFormState.selectedStation: CreationStationPointDto? get() = selected
