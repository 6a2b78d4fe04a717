/*
 * Pairs one bank movement record with an action string, compared by value.
 */
package app.ui2

import cz.valrator.kontrola.data.FundraisingBankMovementDto

data class MovementDecision(val movement: FundraisingBankMovementDto, val action: String)
