// Stand-in: Y3.B6 is Gson's com.google.gson.JsonParser under a minified name; b is parseString.
package Y3

import com.google.gson.JsonElement
import com.google.gson.JsonParser

object B6 {
    @JvmStatic
    fun b(json: String?): JsonElement = JsonParser.parseString(json)
}
