package app.ui2

/** The ticket workshop helpers go by this name at the template screens; they are TicketScreens. */
typealias TemplateActions = TicketScreens
