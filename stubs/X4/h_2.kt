// Stand-in: X4.h_2 is com.google.gson.JsonNull under a minified name.
package X4

typealias h_2 = com.google.gson.JsonNull
