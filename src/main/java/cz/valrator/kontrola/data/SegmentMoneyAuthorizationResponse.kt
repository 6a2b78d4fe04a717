/*
 * Authorization result read back from the server; proofId and retryAt may be absent.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SegmentMoneyAuthorizationResponse(
    val schema: String,
    val purpose: String,
    val status: String,
    @b_2("proof_id") val proofId: String? = null,
    @b_2("retry_at") val retryAt: String? = null
)
