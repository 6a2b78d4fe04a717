// Stand-in: f6.ResponseBody is okhttp3.ResponseBody under a invented name.
package f6

typealias ResponseBody = okhttp3.ResponseBody
