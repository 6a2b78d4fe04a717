// Stand-in: Y3.U4_2 is kotlin.io.ByteStreamsKt under a minified name.
package Y3

import java.io.InputStream
import java.io.OutputStream

object U4_2 {
    /** copyTo with the default buffer size */
    @JvmStatic
    fun a(input: InputStream, output: OutputStream): Long = input.copyTo(output)

    /** readBytes */
    @JvmStatic
    fun b(input: InputStream): ByteArray = input.readBytes()
}
