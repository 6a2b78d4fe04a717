// Stands for androidx.compose.ui.unit.TextUnitKt under an R8 name (A = the Int.sp getter, as the packed long TextUnit that s0.H3_2.b takes).
package Y3

object v0_2 {
    /** [value].sp packed as Compose packs a TextUnit: the Sp type (1) in the high word, the float bits in the low word. */
    @JvmStatic
    fun A(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}
