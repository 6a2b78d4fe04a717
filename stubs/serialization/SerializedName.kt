// Stand-in: serialization.SerializedName is Gson's com.google.gson.annotations.SerializedName under an invented name.
package serialization

typealias SerializedName = com.google.gson.annotations.SerializedName
