// Stand-in: http.HttpClient is OkHttp's okhttp3.ResponseBody under an invented name; openStream is byteStream.
package http

import java.io.InputStream
import okhttp3.ResponseBody

typealias HttpClient = ResponseBody

fun ResponseBody.openStream(): InputStream = byteStream()
