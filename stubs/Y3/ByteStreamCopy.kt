// Stand-in: Y3.ByteStreamCopy is kotlin.io.ByteStreamsKt under an invented name.
package Y3

import java.io.InputStream
import java.io.OutputStream

object ByteStreamCopy {
    @JvmStatic
    fun copyTo(input: InputStream, output: OutputStream): Long = input.copyTo(output)

    @JvmStatic
    fun copy(input: InputStream, output: OutputStream): Long = input.copyTo(output)
}
