/*
 * Pairs a test recipient with mail profiles kept as raw Gson JSON objects, empty by default.
 */
package cz.valrator.kontrola.data

import Y4.b_2
import com.google.gson.JsonObject

data class SystemMailSettingsDto(
    @b_2("test_recipient") val testRecipient: String,
    val profiles: List<JsonObject> = emptyList(),
)
