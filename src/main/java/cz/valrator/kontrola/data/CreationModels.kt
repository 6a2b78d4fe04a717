package cz.valrator.kontrola.data

/**
 * Returns null when content generation is off, even if the key exists, and also when no preset
 * matches.
 */
fun CreationCapabilitiesDto.entryPreset(key: String): CreationEntryPresetDto? =
    // Předvolby jsou k dispozici jen při povoleném generování obsahu.
    entryPresets.firstOrNull { it.key == key }.takeIf { canGenerateContent }
