// Stand-in: X4.j_2 is com.google.gson.JsonParseException under a minified name.
package X4

typealias j_2 = com.google.gson.JsonParseException
