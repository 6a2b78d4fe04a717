package app.ui2

/** Helpers shared by the membership screens' loaders. */
object MembershipLoaders {
    /** The error's text for the user. */
    fun errorMessage(error: Throwable): String = AiSettingsScreens.errorMessage(error)
}
