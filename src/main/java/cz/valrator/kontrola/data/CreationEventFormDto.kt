/*
 * Describes one event form state: schema, optional draft identity, form row, groups and per-key
 * value lists, plus error, save and completion flags, actions and an optional read-only reason,
 * then wizard and advice data.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only the last six properties have defaults, so only they may be left out at construction;
 * earlier nullable ones must be passed explicitly.
 */
data class CreationEventFormDto(
    val schema: String,
    @b_2("draft_id") val draftId: String?,
    @b_2("draft_revision") val draftRevision: String?,
    val form: CreationFormRowDto?,
    val groups: List<CreationFormGroupDto>?,
    val values: Map<String, List<String>>?,
    @b_2("has_errors") val hasErrors: Boolean,
    @b_2("first_error_step") val firstErrorStep: Int,
    val saved: Boolean,
    val completed: Boolean,
    @b_2("event_id") val eventId: String?,
    val actions: List<CreationFormActionDto>?,
    @b_2("read_only_reason") val readOnlyReason: String?,
    @b_2("composition_advice") val compositionAdvice: EventCompositionAdviceDto? = null,
    @b_2("wizard_mode") val wizardMode: Boolean = false,
    @b_2("wizard_step_key") val wizardStepKey: String? = null,
    @b_2("wizard_issues") val wizardIssues: List<String>? = null,
    @b_2("wizard_route_seed") val wizardRouteSeed: EventWizardRouteSeedDto? = null,
    @b_2("pricing_issues") val pricingIssues: List<WizardPricingSaveIssueDto>? = null,
)
