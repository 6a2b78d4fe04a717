/*
 * Fetches the system SEO overview from the application repository and clears the previous message
 * before the call.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SeoOverviewDto

internal suspend fun loadSystemSeo(application: M131Application, loadingState: MutableState<Boolean>, seoResultState: MutableState<String?>, seoErrorState: MutableState<SeoOverviewDto?>) {
    PreviewMapper.setFlag(loadingState, true)
    seoResultState.value = null
    try {
        // The overview DTO is stored in seoErrorState, while error messages go to seoResultState.
        seoErrorState.value = application.repository.systemSeo()
    } catch (e: Exception) {
        seoResultState.value = getErrorMessage(error = e)
    } finally {
        PreviewMapper.setFlag(loadingState, false)
    }
}
