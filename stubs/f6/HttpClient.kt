// Stand-in: f6.HttpClient is OkHttp's okhttp3.ResponseBody under an invented name; openStream is byteStream.
package f6

import java.io.InputStream
import okhttp3.ResponseBody

typealias HttpClient = ResponseBody

fun ResponseBody.openStream(): InputStream = byteStream()
