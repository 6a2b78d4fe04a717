// Stand-in: u6.ByteString is okio.ByteString under a invented name.
package u6

typealias ByteString = okio.ByteString
