/*
 * Gson-serialized body sending the desired published flag with an expected_version number.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PartnerEventPublicationRequest(

    @SerializedName("expected_version")
    val expectedVersion: Int,

    val published: Boolean
)
