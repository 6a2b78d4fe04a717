// Stand-in: f6.s_2 is OkHttp's okhttp3.MediaType under a minified name.
package f6

typealias s_2 = okhttp3.MediaType
