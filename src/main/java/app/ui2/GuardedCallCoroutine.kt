package app.ui2

/**
 * Skips loading while a load is running, and never forces a reload.
 */
internal suspend fun RegularFareStore.guardedCall() {
        if (!loading) load(force = false)
    }
