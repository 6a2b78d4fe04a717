/*
 * Carries the status, message and resulting target returned by a target action.
 */
package cz.valrator.kontrola.data

data class SeoTargetActionResponse(val status: String, val message: String, val target: SeoTargetDto)
