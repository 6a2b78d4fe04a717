// Stand-in: json.JsonArray is com.google.gson.JsonArray under a invented name.
package json

typealias JsonArray = com.google.gson.JsonArray
