/*
 * Pairs a proof id with its purpose and device id.
 */
package cz.valrator.kontrola.data

data class SegmentMoneyProof(
    val purpose: String,
    val proofId: String,
    val deviceId: String
)
