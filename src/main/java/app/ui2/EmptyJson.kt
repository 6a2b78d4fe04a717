package app.ui2

/** A JSON null under the name the fare panels test for. */
typealias EmptyJson = com.google.gson.JsonNull
