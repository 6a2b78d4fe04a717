// Stand-in: f6.A_2 holds OkHttp's okhttp3.RequestBody.Companion create functions: b is create(String,
// MediaType?), c is create(ByteArray, MediaType?, offset, byteCount) in its $default form (mask bit 2:
// offset defaults to 0, bit 4: byteCount defaults to the rest of the array).
package f6

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object A_2 {
    fun b(content: String, contentType: MediaType?): RequestBody = content.toRequestBody(contentType)

    fun c(companion: B_2.Companion, content: ByteArray, contentType: MediaType?, offset: Int, mask: Int): RequestBody {
        val start = if (mask and 2 != 0) 0 else offset
        return content.toRequestBody(contentType, start, content.size - start)
    }
}
