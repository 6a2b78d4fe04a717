// Stand-in: Y4.b_2 is Gson's com.google.gson.annotations.SerializedName under a minified name.
package Y4

typealias b_2 = com.google.gson.annotations.SerializedName
