// Stand-in: f6.MediaType is okhttp3.MediaType under a invented name.
package f6

typealias MediaType = okhttp3.MediaType
