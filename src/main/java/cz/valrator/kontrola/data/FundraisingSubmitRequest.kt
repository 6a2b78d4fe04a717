/*
 * Request body that sends its list as legal_document_ids, empty unless given.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class FundraisingSubmitRequest(
    @SerializedName("legal_document_ids") val legalDocumentIds: List<String> = emptyList()
)
