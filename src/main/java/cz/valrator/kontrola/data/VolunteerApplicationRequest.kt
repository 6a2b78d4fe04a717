/*
 * An application for one position; experience, qualifications and availability default to empty
 * strings.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class VolunteerApplicationRequest(
    @b_2("position_id")
    val positionId: String,
    val motivation: String,
    val experience: String = "",
    val qualifications: String = "",
    val availability: String = ""
)
