package app.ui2

/** Members of the public catalog screen that its callers read. */
object PublicCatalogScreen {
    /** Class-initialisation read of the decompiled callers (CatalogQueryTask); it holds no data. */
    @JvmField
    val ZERO: Int = 0
}
