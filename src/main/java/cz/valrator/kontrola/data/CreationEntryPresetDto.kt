/*
 * Bundles a preset's key, label and prompt as three required strings.
 */
package cz.valrator.kontrola.data

data class CreationEntryPresetDto(
    val key: String,
    val label: String,
    val prompt: String,
)
