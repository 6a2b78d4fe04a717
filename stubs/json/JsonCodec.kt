// Stands for com.google.gson.Gson under the name the booking code uses; decode(type, json) is Gson.fromJson(json, type).
package json

typealias JsonCodec = com.google.gson.Gson

fun <T> com.google.gson.Gson.decode(type: Class<T>, json: String): T = fromJson(json, type)
