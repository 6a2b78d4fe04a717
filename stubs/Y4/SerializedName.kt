// Stand-in: Y4.SerializedName is Gson's com.google.gson.annotations.SerializedName under a minified name.
package Y4

typealias SerializedName = com.google.gson.annotations.SerializedName
