// Stand-in: app.http.HttpClient is OkHttp's okhttp3.ResponseBody under an invented name.
package app.http

typealias HttpClient = okhttp3.ResponseBody
