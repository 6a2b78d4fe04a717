package app.ui2

import androidx.compose.runtime.MutableState

/** Helpers the branding and site screens call: error texts and running a step under loading flags. */
object BrandingUtils {
    /** The text shown for a failed request (the server's message when it sent one). */
    @JvmStatic
    fun errorMessage(error: Throwable): String = AiSettingsScreens.errorMessage(error)

    /** Runs [block] with both loading flags raised; they are lowered again after success and failure. */
    @JvmStatic
    suspend fun runWithLoadingFlag(first: MutableState<Boolean>, second: MutableState<Boolean>, block: suspend () -> Unit) {
        first.value = true
        second.value = true
        try {
            block()
        } finally {
            first.value = false
            second.value = false
        }
    }

    /** saveSite (SiteEditorActions) under the parameter names the revision dialog passes them by. */
    @JvmStatic
    suspend fun saveSite(
        onConfirm: Function1<*, *>, draftFlag: MutableState<*>, keepDraft: MutableState<*>, restoreFlag: MutableState<*>,
        restoreSetting: androidx.compose.runtime.State<*>, draftSetting: MutableState<*>, saving: MutableState<*>,
        application: cz.valrator.kontrola.M131Application, organization: cz.valrator.kontrola.data.OrganizationEntity,
        status: MutableState<*>, statusSetting: androidx.compose.runtime.State<*>, busy: MutableState<*>, notes: MutableState<*>,
        draftState: MutableState<*>, finished: MutableState<*>, restoreAutomatic: Boolean,
    ): Boolean = app.ui2.saveSite(
        onConfirm, draftFlag, keepDraft, restoreFlag, restoreSetting, draftSetting, saving, application, organization,
        status, statusSetting, busy, notes, draftState, finished, restoreAutomatic,
    )
}
