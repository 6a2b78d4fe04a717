// Stand-in: f6.G_2 is OkHttp's okhttp3.ResponseBody under a minified name; d is byteStream, j is string.
package f6

import java.io.InputStream
import okhttp3.ResponseBody

typealias G_2 = ResponseBody

fun ResponseBody.d(): InputStream = byteStream()

fun ResponseBody.j(): String = string()
