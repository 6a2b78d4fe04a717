package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/* ---------- DTOs (wizard) ---------- */

data class EventWizardSaveResponseDto(
    @SerializedName("saved_as") val savedAs: String,
    @SerializedName("draft_id") val draftId: String?,
    @SerializedName("event_id") val eventId: String?,
    val message: String,
    @SerializedName("wizard_issues") val wizardIssues: List<String>? = null,
    @SerializedName("pricing_issues") val pricingIssues: List<WizardPricingSaveIssueDto>? = null,
)
