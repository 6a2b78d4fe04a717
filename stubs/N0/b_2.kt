// Stands for androidx.compose.ui.geometry.Offset (R8-minified name) as a tap hands it to an untyped Function1; a is its packed value.
package N0

typealias b_2 = androidx.compose.ui.geometry.Offset

/** The offset packed as two float bit patterns, x in the high 32 bits and y in the low 32 bits. */
val b_2.a: Long
    get() = (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)

/** [a] of an offset handed on boxed (as Any), for Java callers, which see neither the typealias nor the value class's members. */
fun packedValueOf(boxed: Any?): Long = (boxed as b_2).a
