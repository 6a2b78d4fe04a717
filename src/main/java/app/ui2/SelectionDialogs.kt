package app.ui2

/** The selection dialogs' stability marker that ValueUpdateCallback's dialog lambdas read and do not use. */
object SelectionDialogs {
    @JvmField
    val screenFlag: Int = 0
}
