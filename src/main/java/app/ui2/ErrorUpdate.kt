package app.ui2

/** A creation-state edit that shows the error of a failed file save. */
class ErrorUpdate(
    private val error: Exception,
    private val kind: Int,
) : (CreationState) -> CreationState {
    override fun invoke(state: CreationState): CreationState =
        state.copy(error = AiSettingsScreens.errorMessage(error), notice = null)
}
