// Stand-in: X4.Gson is com.google.gson.Gson under a invented name.
package X4

typealias Gson = com.google.gson.Gson
