// Stand-in: X4.JsonObject is com.google.gson.JsonObject under a invented name.
package X4

typealias JsonObject = com.google.gson.JsonObject
