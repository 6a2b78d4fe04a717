/*
 * Renders one of five small Compose text blocks chosen by `caseId`, reading optional fields from a
 * Gson `JsonObject` payload. Cases 0 and 2 force-unwrap the payload, so callers must supply one
 * for them. The other cases fall back to fixed text or zero counts when the payload or its fields
 * are absent.
 */
package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.google.gson.JsonObject

/**
 * The scope argument is ignored, and `caseId` is fixed at construction, so each instance always
 * renders the same branch.
 */
private class ItemContentLambda(
    private val payload: JsonObject?,
    private val caseId: Int,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        when (caseId) {
            0 -> {
                // The payload must hold a string `kind`; only the exact value "station" picks the
                // first label, and any other value picks the second.
                Text(
                    text =
                        if (payload!!.get("kind")
                                .asString == "station"
                        ) {
                            "Přiřadit skutečnou stanici"
                        } else {
                            "Porovnat a upravit trasu"
                        },
                )
            }

            1 -> {
                // A null payload picks the first label, and any non-null payload picks the second.
                Text(text = if (payload == null) "Uložit nabídku" else "Uložit změny nabídky")
            }

            2 -> {
                val config = payload!!
                // Gson's `getAsJsonObject` yields null for a missing key, so a payload without
                // `smsJobsV2` falls into the not-ready label.
                val apiV2 = config.getAsJsonObject("smsJobsV2")
                // The subtitle is the firmware string, a " · " separator, then a readiness label,
                // which is the ready text only when both `ready` and `enabled` are set.
                TitleSubtitleSection(
                    title = "Komunikace SMS v2",
                    subtitle =
                        getConfigString(config, "firmwareVersion") +
                            " · " +
                            if (apiV2 != null &&
                                isFlagSet(apiV2, "ready") &&
                                isFlagSet(apiV2, "enabled")
                            ) {
                                "připraveno"
                            } else {
                                "není připraveno"
                            },
                )
            }

            3 -> {
                Text(
                    text = "SMS fronta · API v" + (if (payload != null) readIntProperty(payload, "api_version") else 1),
                    style = MaterialTheme.typography.g,
                )
            }

            else -> {
                val config = payload
                // Each count falls back to 0 when the payload or `queue_counts` is missing, so the
                // summary always lists five numbers. For example, pending=3 alone gives "Čeká 3 ·
                // odesílá se 0 · odesláno 0 · selhalo 0 · nejisté 0".
                val queueCounts = if (config != null) config.getAsJsonObject("queue_counts") else null
                val pending = if (queueCounts != null) readIntProperty(queueCounts, "pending") else 0
                val sending = if (queueCounts != null) readIntProperty(queueCounts, "sending") else 0
                val sent = if (queueCounts != null) readIntProperty(queueCounts, "sent") else 0
                val failed = if (queueCounts != null) readIntProperty(queueCounts, "failed") else 0
                val uncertain = if (queueCounts != null) readIntProperty(queueCounts, "uncertain") else 0
                val summary =
                    "Čeká $pending · odesílá se $sending · odesláno $sent · selhalo $failed · nejisté $uncertain"
                Text(text = summary)
                Text(text = "Odeslání operátorovi ještě nepotvrzuje doručení telefonu.")
            }
        }
    }
}
