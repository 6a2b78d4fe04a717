/*
 * These reducers are function objects that map a state to a copy holding the message from
 * AiSettingsScreens.errorMessage for the caught exception. They differ only in how an HTTP 401 or
 * 403 from Retrofit is shown. ErrorStateReducer drops capabilities, the event-form, regular and
 * route reducers set denied, and ErrorMessageStateReducer just stores the message.
 */
package app.ui2

import retrofit2.HttpException

internal class ErrorStateReducer(
    private val exception: Exception,
) : (CreationState) -> CreationState {
    /**
     * On a 401 or 403, capabilities become null. Other failures keep the capabilities loaded
     * before.
     */
    override fun invoke(current: CreationState): CreationState = current.copy(
        error = AiSettingsScreens.errorMessage(exception),
        capabilities = if (exception.isForbiddenCapabilitiesRequest()) null else current.capabilities,
    )
}

private class ErrorMessageStateReducer(
    private val exception: Exception,
) : (CreationState) -> CreationState {
    override fun invoke(current: CreationState): CreationState = current.copy(
        error = AiSettingsScreens.errorMessage(exception),
    )
}

private class EventFormErrorStateReducer(
    private val exception: Exception,
) : (CreationEventFormState) -> CreationEventFormState {
    override fun invoke(current: CreationEventFormState): CreationEventFormState = current.copy(
        notice = AiSettingsScreens.errorMessage(exception),
        denied = current.denied || exception.isForbiddenCapabilitiesRequest(),
    )
}

private class RegularSignedOutErrorStateReducer(
    private val exception: Exception,
) : (CreationRegularState) -> CreationRegularState {
    override fun invoke(current: CreationRegularState): CreationRegularState = current.copy(
        error = AiSettingsScreens.errorMessage(exception),
        denied = current.denied || exception.isForbiddenCapabilitiesRequest(),
    )
}

private class RouteSignedOutErrorStateReducer(
    private val exception: Exception,
) : (CreationRouteState) -> CreationRouteState {
    override fun invoke(current: CreationRouteState): CreationRouteState = current.copy(
        error = AiSettingsScreens.errorMessage(exception),
        denied = current.denied || exception.isForbiddenCapabilitiesRequest(),
    )
}

// Unauthorized and forbidden responses both mean the user lacks access.
private fun Exception.isForbiddenCapabilitiesRequest(): Boolean =
    this is HttpException && listOf(401, 403).contains(code())
