package app.ui2

/** Where the app opens for a session; only [LOGIN] means "not signed in". */
enum class StartDestination {
    LOGIN,
    PUBLIC,
    OPERATIONS,
}

/**
 * Without an access token the app opens the sign-in. A public customer opens the public part; an
 * account with any staff role, membership or internal messages opens operations. A token that
 * grants none of these counts as not signed in.
 */
fun resolveStartDestination(
    hasAccess: Boolean,
    isPublicCustomer: Boolean,
    isInspector: Boolean,
    isDispatcher: Boolean,
    isManager: Boolean,
    canModerateGallery: Boolean,
    isDriver: Boolean,
    hasActiveMembership: Boolean,
    isSuperuser: Boolean,
    canUseInternalMessages: Boolean,
): StartDestination = when {
    !hasAccess -> StartDestination.LOGIN
    isPublicCustomer -> StartDestination.PUBLIC
    isInspector || isDispatcher || isManager || canModerateGallery || isDriver || hasActiveMembership ||
        isSuperuser || canUseInternalMessages -> StartDestination.OPERATIONS
    else -> StartDestination.LOGIN
}
