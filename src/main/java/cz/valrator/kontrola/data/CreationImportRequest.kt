/*
 * Sends import text, optionally with a task id and the preview value to confirm.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class CreationImportRequest(val text: String, @SerializedName("task_id")
val taskId: String? = null, @SerializedName("expected_preview")
val expectedPreview: String? = null)
