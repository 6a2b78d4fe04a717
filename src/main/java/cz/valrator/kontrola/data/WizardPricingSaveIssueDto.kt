/*
 * One save issue: scope_form_key maps to scopeFormKey, alongside field, label and message.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class WizardPricingSaveIssueDto(
    @SerializedName("scope_form_key")
    val scopeFormKey: String,
    val field: String,
    val label: String,
    val message: String,
)
