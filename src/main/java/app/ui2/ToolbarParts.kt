package app.ui2

/**
 * ToolbarContent2 variant 0's back button (DismissActions): [icon] is its content, the top bar's
 * back arrow; [flags] is the class read it makes first.
 */
object ConfirmToolbar {
    @JvmField val flags: Int = 0
    @JvmField val icon: Any = ButtonStyle.content
}

/** ToolbarContent2 variant 1's back button, as [ConfirmToolbar]. */
object EditToolbar {
    @JvmField val flags: Int = 0
    @JvmField val icon: Any = ButtonStyle.content
}
