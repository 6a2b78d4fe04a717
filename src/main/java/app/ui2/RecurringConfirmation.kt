package app.ui2

/** The confirmation the recurring-service screen asks for: a ScreenTag (sync, delete, delete exception). */
typealias RecurringConfirmation = ScreenTag

/** The forced-synchronization confirmation is the "Sync" tag the button labels "Vynutit synchronizaci". */
typealias ServiceUpdateConfirmation = SyncActionIcon

/** The tag of the delete confirmation of a whole recurring service (the button labels it "Odebrat"). */
object ServiceDeleteConfirmation : ScreenTag {
    override fun toString(): String = "Delete"
}
