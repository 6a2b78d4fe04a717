// Stand-in: X4.JsonElement is com.google.gson.JsonElement under a invented name.
package X4

typealias JsonElement = com.google.gson.JsonElement
