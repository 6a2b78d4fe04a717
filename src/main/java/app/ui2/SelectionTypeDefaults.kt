package app.ui2

/** The when-mapping table of [SelectionType]: one entry per constant, indexed by ordinal. */
object SelectionTypeDefaults {
    @JvmField
    val flags: IntArray = IntArray(SelectionType.entries.size) { it + 1 }
}
