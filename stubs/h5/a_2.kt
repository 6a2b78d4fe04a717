// Stands for okio.Path.Companion (R8-minified name; e = File.toOkioPath(), as the call site passes a java.io.File). Guess from the one call site.
package h5

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

object a_2 {
    @JvmStatic
    fun e(file: File): Path = file.toOkioPath()
}
