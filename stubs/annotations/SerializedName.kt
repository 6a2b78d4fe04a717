// Stand-in: annotations.SerializedName is Gson's com.google.gson.annotations.SerializedName under an invented name.
package annotations

typealias SerializedName = com.google.gson.annotations.SerializedName
