package app.ui2

/** A route of the native map payload is the map's route value. */
internal typealias NativeMapRoutePayload = NativeMapRoute
