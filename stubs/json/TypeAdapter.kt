// Stand-in: json.TypeAdapter is Gson's com.google.gson.TypeAdapter under an invented name.
package json

typealias TypeAdapter<T> = com.google.gson.TypeAdapter<T>
