// Stand-in: Y4.b is Gson's com.google.gson.annotations.SerializedName under a minified name.
package Y4

typealias b = com.google.gson.annotations.SerializedName
