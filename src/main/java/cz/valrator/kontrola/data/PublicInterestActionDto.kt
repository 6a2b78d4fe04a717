/*
 * Holds one interest action's id, status and status label, all strings.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicInterestActionDto(
    val id: String,
    val status: String,
    @b_2("status_label") val statusLabel: String,
)
