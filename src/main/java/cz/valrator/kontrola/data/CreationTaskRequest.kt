/*
 * Carries a client token, a prompt text and a list of selection requests together.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class CreationTaskRequest(
    @b_2("client_token") val clientToken: String,
    val prompt: String,
    val selections: List<CreationSelectionRequest>
)
