package app.ui2

/** A fare line of the booking form under the name the return product handler uses. */
typealias FareLine = NativeFareLine
