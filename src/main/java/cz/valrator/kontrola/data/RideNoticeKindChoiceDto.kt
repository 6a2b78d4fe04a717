/*
 * One selectable notice kind: a value, a label and two requirement flags that default to false.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class RideNoticeKindChoiceDto(
    val value: String,
    val label: String,
    @b_2("requires_platform") val requiresPlatform: Boolean = false,
    @b_2("requires_delay_minutes") val requiresDelayMinutes: Boolean = false,
)
