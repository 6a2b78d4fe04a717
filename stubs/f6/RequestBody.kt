// Stand-in: f6.RequestBody is okhttp3.RequestBody under a invented name.
package f6

typealias RequestBody = okhttp3.RequestBody
