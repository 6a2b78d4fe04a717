// Stand-in: f6.G_2Kt.j is OkHttp's okhttp3.ResponseBody.string() for a Java caller, to which Kotlin does not
// declare the IOException that string() may throw.
package f6

import okhttp3.ResponseBody

fun ResponseBody.j(): String = string()
