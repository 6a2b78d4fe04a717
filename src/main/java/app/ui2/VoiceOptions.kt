package app.ui2

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * The voices the SMS gateway offers (VoiceOptionsSaver; the gateway editor keeps them as the list of
 * voice names it shows in its voice menu).
 */
typealias VoiceOptions = List<String>

/** Receiver form of [isFlagSet]: true only when [key] holds the boolean true. */
fun JsonObject.isFlagSet(key: String): Boolean = isFlagSet(this, key)

/**
 * The voice names of a gateway response: its "voices" array, an entry either a name or an object
 * with an id (else a name); an absent array gives no voices.
 */
fun JsonObject.parseVoiceOptions(): VoiceOptions {
    val voices = get("voices")?.takeIf { it.isJsonArray }?.asJsonArray ?: return emptyList()
    return voices.mapNotNull { voice ->
        when {
            voice.isJsonPrimitive -> (voice as JsonPrimitive).asString
            voice.isJsonObject -> voice.asJsonObject.let { (it.get("id") ?: it.get("name"))?.takeIf { v -> v.isJsonPrimitive }?.asString }
            else -> null
        }?.takeIf { it.isNotBlank() }
    }
}
