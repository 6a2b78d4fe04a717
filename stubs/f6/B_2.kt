// Stand-in: f6.B_2 is OkHttp's okhttp3.RequestBody, of which the code uses only the Companion: b is
// create(String, MediaType?).
package f6

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object B_2 {
    object Companion {
        fun b(content: String, contentType: MediaType?): RequestBody = content.toRequestBody(contentType)
    }
}
