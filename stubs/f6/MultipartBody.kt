// Stand-in: f6.MultipartBody is okhttp3.MultipartBody under a invented name.
package f6

typealias MultipartBody = okhttp3.MultipartBody
