// Stand-in: json.Gson is com.google.gson.Gson under a invented name.
package json

typealias Gson = com.google.gson.Gson
