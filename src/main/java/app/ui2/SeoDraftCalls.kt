package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SeoTargetDto

// The two draft actions of an SEO target (DraftActions): each sends the target's edit version so a
// target edited elsewhere is rejected, and puts the draft configuration the server returns into
// [draftState].

/** Saves [configuration] as the draft of [seoTarget] (updateSystemSeoTarget). */
internal suspend fun updateSeoTarget(
    application: M131Application,
    seoTarget: SeoTargetDto,
    configuration: JsonObject,
    draftState: MutableState<JsonObject?>,
) {
    val updated = application.repository.updateSystemSeoTarget(seoTarget.id, seoTarget.editVersion, configuration)
    draftState.value = updated.draftConfiguration
}

/** Restores the revision [revisionId] of [seoTarget] as its draft (the "restore" action). */
internal suspend fun restoreSeoTargetTask(
    application: M131Application,
    seoTarget: SeoTargetDto,
    revisionId: String,
    draftState: MutableState<JsonObject?>,
) {
    val result = application.repository.systemSeoTargetAction(seoTarget.id, "restore", seoTarget.editVersion, revisionId)
    draftState.value = result.target.draftConfiguration
}
