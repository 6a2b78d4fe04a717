package app.ui2

/** A fare line's route choice under the name the stop change handler uses. */
typealias FareOption = NativeFareRouteChoice
