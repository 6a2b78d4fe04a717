/*
 * Creates a system SEO target via the application's repository and stores the result in the given
 * state; failures propagate, leaving that state unchanged.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SeoTargetCreateRequest
import cz.valrator.kontrola.data.SeoTargetDto

internal suspend fun createSeoTargetTask(
    application: M131Application,
    request: SeoTargetCreateRequest,
    seoTargetResult: MutableState<SeoTargetDto?>,
) {
    seoTargetResult.value = application.repository.createSystemSeoTarget(request)
}
