// Stand-in: json.JsonName is Gson's com.google.gson.annotations.SerializedName under an invented name.
package json

typealias JsonName = com.google.gson.annotations.SerializedName
