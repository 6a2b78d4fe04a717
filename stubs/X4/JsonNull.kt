// Stand-in: X4.JsonNull is com.google.gson.JsonNull under a invented name.
package X4

typealias JsonNull = com.google.gson.JsonNull
