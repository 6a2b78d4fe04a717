// Stand-in: w6.o_2 is Retrofit's retrofit2.HttpException under a minified name; L is its code, M its message.
package w6

import retrofit2.HttpException

typealias o_2 = HttpException

val HttpException.L: Int
    get() = code()

val HttpException.M: String
    get() = message()
