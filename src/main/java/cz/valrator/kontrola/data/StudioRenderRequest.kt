/*
 * Request body that carries only the requested render output, as a string.
 */
package cz.valrator.kontrola.data

data class StudioRenderRequest(
    val output: String,
)
