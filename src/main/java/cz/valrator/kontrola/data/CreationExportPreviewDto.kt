/*
 * Holds an export preview made of two Gson JSON trees, instructions and a fingerprint.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject

data class CreationExportPreviewDto(val content: JsonObject, val documents: JsonObject, val instructions: String, val fingerprint: String)
