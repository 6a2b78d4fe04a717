// Stand-in: Y3.N7 holds OkHttp's okhttp3.MultipartBody.Part.Companion under a minified name; b is
// createFormData(name, filename, body).
package Y3

import okhttp3.MultipartBody
import okhttp3.RequestBody

object N7 {
    @JvmStatic
    fun b(name: String, filename: String?, body: RequestBody): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, filename, body)
}
