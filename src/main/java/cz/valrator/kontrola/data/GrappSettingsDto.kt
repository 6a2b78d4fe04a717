/*
 * Holds the settings read as JSON through Gson. Each @SerializedName maps a snake_case key onto a
 * camelCase property, while login, timeout and snapshot keep their own key names. The password
 * itself never appears here; passwordStored only reports whether one exists.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * When built from Kotlin, optional parts default to empty lists, empty JsonObjects, null or an
 * empty string. Snapshot, failure state and diagnostics stay untyped JsonObjects, so readers pick
 * their fields by key.
 */
data class GrappSettingsDto(
    @SerializedName("runtime_enabled") val runtimeEnabled: Boolean,
    @SerializedName("active_source") val activeSource: String,
    @SerializedName("official_enabled") val officialEnabled: Boolean,
    @SerializedName("official_endpoint") val officialEndpoint: String,
    @SerializedName("sender_uic") val senderUic: String,
    val login: String,
    @SerializedName("password_stored") val passwordStored: Boolean,
    @SerializedName("railway_undertaking_codes") val railwayUndertakingCodes: List<String> = emptyList(),
    @SerializedName("public_fallback_enabled") val publicFallbackEnabled: Boolean,
    @SerializedName("permission_confirmed") val permissionConfirmed: Boolean,
    val timeout: Int,
    @SerializedName("last_test_at") val lastTestAt: String? = null,
    @SerializedName("last_test_ok") val lastTestOk: Boolean? = null,
    @SerializedName("last_test_error") val lastTestError: String = "",
    val snapshot: JsonObject = JsonObject(),
    @SerializedName("failure_state") val failureState: JsonObject = JsonObject(),
    @SerializedName("diagnostic_current") val diagnosticCurrent: JsonObject = JsonObject(),
    @SerializedName("diagnostic_history") val diagnosticHistory: List<JsonObject> = emptyList(),
    @SerializedName("active_targets") val activeTargets: List<String> = emptyList(),
)
