// Stand-in: json.JsonDocument is com.google.gson.JsonObject under an invented name (the studio's layout document).
package json

typealias JsonDocument = com.google.gson.JsonObject
