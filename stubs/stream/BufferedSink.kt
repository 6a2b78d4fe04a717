// Stand-in: stream.BufferedSink is okio.BufferedSink under a invented name.
package stream

typealias BufferedSink = okio.BufferedSink
