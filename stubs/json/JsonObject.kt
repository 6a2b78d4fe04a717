// Stand-in: json.JsonObject is com.google.gson.JsonObject under a invented name.
package json

typealias JsonObject = com.google.gson.JsonObject
