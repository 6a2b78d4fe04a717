/*
 * JSON body for saving a volunteer profile; it sends terms_accepted as true unless told otherwise
 * and carries no id or email.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class VolunteerProfileSaveRequest(
    @SerializedName("legal_name") val legalName: String,
    val phone: String,
    val nickname: String,
    val region: String,
    val municipality: String,
    @SerializedName("terms_accepted") val termsAccepted: Boolean = true,
)
