// Stand-in: Y3.L7 holds OkHttp's okhttp3.MediaType.Companion under a minified name; a is get(String) (toMediaType).
package Y3

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object L7 {
    @JvmStatic
    fun a(value: String): MediaType = value.toMediaType()
}
