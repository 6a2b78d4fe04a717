package app.volunteer

/** The organization list rows of the volunteer moderation screens: the same fixed rows as the organization screens. */
typealias OrganizationSingletons = app.ui2.OrganizationSingletons
