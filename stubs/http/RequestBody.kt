// Stand-in: http.RequestBody is okhttp3.RequestBody under a invented name.
package http

typealias RequestBody = okhttp3.RequestBody
