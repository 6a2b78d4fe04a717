// Stand-in: http.MediaType is okhttp3.MediaType under a invented name.
package http

typealias MediaType = okhttp3.MediaType
