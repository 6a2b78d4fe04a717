// Stand-in: json.SerializedName is Gson's com.google.gson.annotations.SerializedName under an invented name.
package json

typealias SerializedName = com.google.gson.annotations.SerializedName
