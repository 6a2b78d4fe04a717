package app.ui2

/** Flags of the screen dialogs; StateResetAction2 reads [initialFlags] when it closes one. */
object ScreenFlags {
    @JvmField
    val initialFlags: Int = 0
}
