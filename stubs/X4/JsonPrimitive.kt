// Stand-in: X4.JsonPrimitive is com.google.gson.JsonPrimitive under a invented name.
package X4

typealias JsonPrimitive = com.google.gson.JsonPrimitive
