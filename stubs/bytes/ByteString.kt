// Stand-in: bytes.ByteString is okio.ByteString under a invented name.
package bytes

typealias ByteString = okio.ByteString
