// Stand-in: f6.t_2 is OkHttp's okhttp3.MultipartBody.Part under a minified name.
package f6

typealias t_2 = okhttp3.MultipartBody.Part
