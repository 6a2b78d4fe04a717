/*
 * Holds what a ride notice form offers: kind choices, RailML stop choices, and label and help
 * texts for the empty stop choice, manual station, validity end and auto-resolve on passage.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only the two choice lists have defaults (empty), so every label and help string must be supplied
 * when constructing an instance.
 */
data class RideNoticeOptionsDto(
    @b_2("kind_choices") val kindChoices: List<RideNoticeKindChoiceDto> = emptyList(),
    @b_2("railml_stop_choices") val railmlStopChoices: List<RideNoticeRailmlStopChoiceDto> = emptyList(),
    @b_2("railml_stop_empty_label") val railmlStopEmptyLabel: String,
    @b_2("manual_station_label") val manualStationLabel: String,
    @b_2("valid_until_label") val validUntilLabel: String,
    @b_2("valid_until_empty_label") val validUntilEmptyLabel: String,
    @b_2("valid_until_help_text") val validUntilHelpText: String,
    @b_2("auto_resolve_on_passage_label") val autoResolveOnPassageLabel: String,
    @b_2("auto_resolve_on_passage_help_text") val autoResolveOnPassageHelpText: String,
)
