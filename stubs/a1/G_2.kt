// Stands for androidx.compose.ui.input.pointer.PointerInputScope (R8-minified name); j0 is its size, packed.
package a1

typealias G_2 = androidx.compose.ui.input.pointer.PointerInputScope

/** The pointer area's size packed as two ints, width in the high 32 bits and height in the low 32 bits. */
val G_2.j0: Long
    get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)
