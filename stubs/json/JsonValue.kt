// Stand-in: json.JsonValue is com.google.gson.JsonElement under a invented name.
package json

typealias JsonValue = com.google.gson.JsonElement
