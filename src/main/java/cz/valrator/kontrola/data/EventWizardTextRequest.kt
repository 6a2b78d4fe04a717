/*
 * Holds a client token with field, prompt, text and title strings, while history and context
 * default to empty.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class EventWizardTextRequest(
    @b_2("client_token") val clientToken: String,
    val field: String,
    val prompt: String,
    val text: String,
    val title: String,
    val history: List<String> = emptyList(),
    val context: Map<String, Any?> = emptyMap(),
)
