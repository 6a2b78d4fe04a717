package cz.valrator.kontrola.data

import Y4.b_2
import com.google.gson.JsonObject

/**
 * Summary defaults to an empty JsonObject; finishedAt stays null when absent.
 */
data class SeoDiagnosticRunDto(
    val id: String,
    val status: String,
    val summary: JsonObject = JsonObject(),
    @b_2("finished_at") val finishedAt: String? = null
)
