/*
 * Holds the data sent to create an internal conversation, with Gson mapping property names to JSON
 * keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Kind, subject and body must always be given; the recipient and organization fields default to
 * null and use snake_case keys.
 */
data class InternalConversationCreateRequest(
    val kind: String,
    val subject: String,
    val body: String,
    @SerializedName("recipient_membership") val recipientMembership: Long? = null,
    @SerializedName("source_organization") val sourceOrganization: String? = null,
    @SerializedName("target_organization") val targetOrganization: String? = null,
    @SerializedName("direct_recipient") val directRecipient: Long? = null,
)
