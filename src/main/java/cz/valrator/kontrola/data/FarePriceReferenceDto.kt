package cz.valrator.kontrola.data

/** A price that a fare refers to (the fare workshop's default price): its id, name and amount. */
data class FarePriceReferenceDto(val id: String, val name: String, val price: String)
