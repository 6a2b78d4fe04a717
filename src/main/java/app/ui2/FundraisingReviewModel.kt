package app.ui2

/** The fundraising review of the creation wizard: the creation store with its fundraising state. */
typealias FundraisingReviewModel = CreationStore
