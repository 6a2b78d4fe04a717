// Stand-in: u6.BufferedSink is okio.BufferedSink under a invented name.
package u6

typealias BufferedSink = okio.BufferedSink
