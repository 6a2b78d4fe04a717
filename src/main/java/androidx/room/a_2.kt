// androidx.room.a_2 is a minified one-argument lambda class of the app (its int picks the body, the
// value is what it captured). The decompiled copy, SwitchLambda.kt, stays out of the build (its
// creation kinds are written against another CreationState); the two kinds that built code makes
// carry its bodies here: 15 (ScreenContentLambda4's price component target), 17 (the token refresh of
// SessionAuthenticator), 18 (the push token M131Application is handed) and 21 (ThemedBlockRenderer's
// site gallery row).
package androidx.room

import androidx.compose.foundation.lazy.LazyListScope
import app.ui2.AiSettingsScreens
import app.ui2.DtoIdSelector
import app.ui2.LazyItemRenderer2
import app.ui2.ListIndexLookup
import app.ui2.ListItemInvoker
import app.ui2.items
import com.google.gson.Gson
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.ServerSettings
import cz.valrator.kontrola.data.OrganizationSiteMediaOptionDto
import cz.valrator.kontrola.data.OrganizationSitePreviewBlockDto
import cz.valrator.kontrola.data.RefreshRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each call picks its body by kind and casts both the argument and the captured value to that
 * kind's type, so a mismatched pair throws ClassCastException. Kind 15 edits the argument JSON in
 * place from the captured object, 17 posts the argument token with the captured client and returns
 * the response, and 18 stores the argument token in the captured application's session. Every
 * other kind fills the argument lazy list from the captured block.
 */
class a_2(@JvmField val kind: Int, @JvmField val value: Any?) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        if (kind == 15) {
            val jsonObject = scope as JsonObject
            val data = value as JsonObject
            // A deep copy keeps later edits to the target apart from the captured data object.
            jsonObject.add("target", data.deepCopy())
            if (AiSettingsScreens.getStringOrDefault(data, "kind", "") == "event_service") {
                // The service is copied before "required" is set, so the object read from
                // jsonObject is not changed itself.
                jsonObject.add(
                    "service",
                    AiSettingsScreens.getJsonObject(jsonObject, "service").deepCopy().apply { addProperty("required", true) },
                )
            } else {
                jsonObject.remove("service")
            }
            // For example, "per_ticket" becomes fixed and keeps its question, while "whole_event"
            // becomes fixed but loses it. Any other kind, such as "", is not made fixed and loses
            // its question.
            if (listOf("whole_event", "per_ticket", "event_service").contains(
                    AiSettingsScreens.getStringOrDefault(data, "kind", ""),
                )
            ) {
                jsonObject.addProperty("kind", "fixed")
                AiSettingsScreens.getJsonObject(jsonObject, "rules").addProperty("prefill", "fixed")
            }
            if (!listOf("per_ticket", "event_service").contains(
                    AiSettingsScreens.getStringOrDefault(data, "kind", ""),
                )
            ) {
                jsonObject.remove("question")
            }
            return Unit
        }
        if (kind == 17) {
            val token = scope as String
            val gson = Gson()
            val payload = gson.toJson(RefreshRequest(token))
                .toRequestBody("application/json".toMediaTypeOrNull())
            val request = Request.Builder()
                .url(ServerSettings.apiBaseUrl() + "auth/refresh/")
                .post(payload)
                .build()
            // execute() blocks the calling thread, so this must run off the main thread. An
            // IOException reaches the caller, which also owns the returned response and must close
            // it.
            return (value as OkHttpClient).newCall(request).execute()
        }
        if (kind == 18) {
            val token = scope as String
            val application = value as M131Application
            // A blank token is ignored and an unchanged one is not written again.
            if (!token.isBlank() && application.session.fcmToken != token) {
                application.session.fcmToken = token
            }
            // Sync is scheduled whenever an access token exists, even if the push token did not
            // change.
            if (application.session.access != null) application.scheduleSync()
            return Unit
        }
        val option = value as OrganizationSitePreviewBlockDto
        val mediaItems: List<OrganizationSiteMediaOptionDto> = option.mediaItems
        val keySelector = DtoIdSelector(22)
        @Suppress("UNCHECKED_CAST")
        (scope as LazyListScope).items(
            count = mediaItems.size,
            key = ListItemInvoker(14, keySelector, mediaItems) as (Int) -> Any,
            contentType = ListIndexLookup(16, mediaItems),
            itemContent = D0.i(LazyItemRenderer2(11, mediaItems), true, -632812321),
        )
        return Unit
    }
}
