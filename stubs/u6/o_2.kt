// Stands for okio.FileSystem's companion (R8-minified name; a = FileSystem.SYSTEM).
package u6

import okio.FileSystem

object o_2 {
    @JvmField
    val a: FileSystem = FileSystem.SYSTEM
}
