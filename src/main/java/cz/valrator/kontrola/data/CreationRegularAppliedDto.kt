/*
 * Reports one line id and whether that line stayed unchanged.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class CreationRegularAppliedDto(
    @b_2("line_id") val lineId: String,
    val unchanged: Boolean,
)
