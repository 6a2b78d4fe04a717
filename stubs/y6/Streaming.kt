// Stand-in: y6.Streaming is retrofit2.http.Streaming under a invented name.
package y6

typealias Streaming = retrofit2.http.Streaming
