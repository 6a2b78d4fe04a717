package app.ui2

/** Flags of the screen dialogs; StateResetAction2 reads [initialFlags] when it closes one. */
object ScreenFlags {
    @JvmField
    val initialFlags: Int = 0

    /** OfferSlotSection's busy flags of the capacity policy form (kind 0) and the DOCX import (kind 1). */
    @JvmStatic
    fun isCapacityBusy(state: androidx.compose.runtime.MutableState<*>): Boolean = state.value == true

    @JvmStatic
    fun isImportBusy(state: androidx.compose.runtime.MutableState<*>): Boolean = state.value == true
}
