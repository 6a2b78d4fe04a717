// Stand-in: X4.i is Gson's com.google.gson.JsonObject under a minified name.
package X4

typealias i = com.google.gson.JsonObject
