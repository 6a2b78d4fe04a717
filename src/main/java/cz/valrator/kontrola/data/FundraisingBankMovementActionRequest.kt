/*
 * Request body sending one action for a bank movement, note optional.
 */
package cz.valrator.kontrola.data

data class FundraisingBankMovementActionRequest(
    val action: String,
    val note: String = "",
)
