package app.ui2

/** Colours of empty and note states in lists. */
object EmptyState {
    /** Accent tint of highlighted notes, such as internal comments. */
    val accent = AppColors.accent
}
