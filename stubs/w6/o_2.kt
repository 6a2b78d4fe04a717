// Stand-in: w6.o_2 is Retrofit's retrofit2.HttpException under a minified name; L is its code, M its response(); the
// response's c is errorBody() and the body's C() is string().
package w6

import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

typealias o_2 = HttpException

val HttpException.L: Int
    get() = code()

val HttpException.M: Response<*>?
    get() = response()

val Response<*>.c: ResponseBody?
    get() = errorBody()

fun ResponseBody.C(): String = string()
