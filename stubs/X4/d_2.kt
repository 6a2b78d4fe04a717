// Stand-in: X4.d_2 is Gson's com.google.gson.Gson (a final class) under a minified name: e is fromJson with
// the class first, j is toJson.
package X4

import com.google.gson.Gson

class d_2 {
    private val gson = Gson()

    fun <T> e(type: Class<T>, json: String?): T = gson.fromJson(json, type)

    fun j(value: Any?): String = gson.toJson(value)
}
