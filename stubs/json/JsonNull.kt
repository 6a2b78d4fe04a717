// Stand-in: json.JsonNull is com.google.gson.JsonNull under a invented name.
package json

typealias JsonNull = com.google.gson.JsonNull
