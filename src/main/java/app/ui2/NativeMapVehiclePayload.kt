package app.ui2

/** A vehicle of the native map payload is the map's vehicle value. */
typealias NativeMapVehiclePayload = NativeMapVehicle
