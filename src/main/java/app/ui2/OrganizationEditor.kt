package app.ui2

/** Members of the organization editor that their callers read. */
object OrganizationEditor {
    /** Class-initialisation read of the decompiled callers; it holds no data. */
    @JvmField
    val editorFlags: Int = 0
}
