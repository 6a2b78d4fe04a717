package app.ui2

/** The recurring-service tag under the name the button content casts it to. */
typealias ActionIcon = ScreenTag

/** The tag of the forced-synchronization action, next to DeleteExceptionData's delete tag. */
object SyncActionIcon : ScreenTag {
    override fun toString(): String = "Sync"
}
