package app.ui2

/** A fare line of the booking form under the name the route callbacks use. */
typealias EventMapEntry = NativeFareLine
