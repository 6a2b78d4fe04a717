package app.ui2

/** The fundraising screen's mode: the campaigns, an event's support, or the review queue. */
enum class FlowPendingCancel { Campaign, Submit, None }
