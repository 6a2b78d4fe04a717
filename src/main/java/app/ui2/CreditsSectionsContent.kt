/*
 * Renders three artwork credit cards for a creation screen from one Compose lambda class whose
 * caseIndex picks the body. Cases 1, 3 and any other index are lazy-list items. Each wraps a
 * CreationCard around a fresh instance of this class at case 0, 2 or 4, and that instance lists a
 * title, each artwork entry's credit and an action button. All cases share the same artwork
 * object, click callback and state. Each card reads the state as a different concrete type, so a
 * caller must pair the case with matching state.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.text.font.FontWeight
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Each invoke receives the receiver scope, the composer and the changed flags as untyped arguments
 * and casts them by position, so the arguments must match what the chosen case expects.
 */
private class CreditsSectionsContent(
    private val caseIndex: Int,
    private val artwork: JsonObject,
    private val onAction: () -> Unit,
    private val uiState: MutableState<*>,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        when (caseIndex) {
            0 -> {
                val `$this$CreationCard` = p1 as ColumnScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                // The body is skipped only when the changed bits masked with 0x11 equal 16 and the
                // composer reports skipping; for example 0x10 may skip, while 0x11 gives 17 and
                // always recomposes.
                if ((`$changed` and 0x11) != 16 || !`$composer`.skipping) composeIn(`$composer`) {
                    Text(
                        text = "Soukromé obrázky a podklady",
                        style = MaterialTheme.typography.titleLarge,
                    )
                    // Every artwork value must be a JSON object or asJsonObject throws; a missing
                    // or non-primitive credit shows as empty text.
                    artwork.entrySet().forEach { (_, value) ->
                        val `object` = value.asJsonObject
                        Text(
                            text = (`object`["credit"] as? JsonPrimitive)?.asString.orEmpty(),
                        )
                    }
                    // The cast requires a CreationFundraisingState here, and the button stays
                    // disabled while denied is true.
                    Button(
                        onClick = onAction,
                        enabled = !(uiState.value as CreationFundraisingState).denied,
                        content = PrivateImagesLambdas.buttonContent,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return
            }

            1 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) != 16 || !`$composer`.skipping) composeIn(`$composer`) {
                    // The nested lambda is created with caseIndex 0 and the same fields, so this
                    // item and its card always show the same artwork.
                    CreationCard(
                        content = rememberComposableLambda(268562942, true, CreditsSectionsContent(0, artwork, onAction, uiState)),
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return
            }

            2 -> {
                val `$this$CreationCard` = p1 as ColumnScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) != 16 || !`$composer`.skipping) composeIn(`$composer`) {
                    Text(
                        text = "Obrázky a autorské kredity",
                        style = MaterialTheme.typography.titleLarge,
                    )
                    artwork.entrySet().forEach { (key, value) ->
                        val `object` = value.asJsonObject
                        // Only the key poster gets the first label; every other key, whatever its
                        // name, gets the second.
                        Text(
                            text = if (key == "poster") "Plakát" else "Úvodní fotografie",
                            fontWeight = FontWeight.Bold,
                        )
                        Text(
                            text = (`object`["credit"] as? JsonPrimitive)?.asString.orEmpty(),
                        )
                    }
                    // Unlike the other cards, this one casts to CreationRegularState and disables
                    // the button while busy.
                    Button(
                        onClick = onAction,
                        enabled = !(uiState.value as CreationRegularState).busy,
                        content = ImageCreditsLambdas.buttonContent,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return
            }

            3 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) != 16 || !`$composer`.skipping) composeIn(`$composer`) {
                    CreationCard(
                        content = rememberComposableLambda(-1907275763, true, CreditsSectionsContent(2, artwork, onAction, uiState)),
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return
            }

            4 -> {
                val `$this$CreationCard` = p1 as ColumnScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) != 16 || !`$composer`.skipping) composeIn(`$composer`) {
                    Text(
                        text = "Soukromé pozadí a obrázkové vrstvy",
                        style = MaterialTheme.typography.titleLarge,
                    )
                    artwork.entrySet().forEach { (key, value) ->
                        val `object` = value.asJsonObject
                        // Builds one line per entry from a label chosen by whether the key is
                        // background, then the description and the credit, each absent field
                        // becoming empty.
                        Text(
                            text = "${if (key == "background") "Pozadí" else "Vrstva"} · ${`object`["description"]?.asString.orEmpty()} · ${`object`["credit"]?.asString.orEmpty()}",
                        )
                    }
                    // Requires a CreationBackgroundState; denied set to true disables the button.
                    Button(
                        onClick = onAction,
                        enabled = !(uiState.value as CreationBackgroundState).denied,
                        content = PrivateBackgroundsLambdas.buttonContent,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return
            }

            else -> {
                // Any index outside 0 to 4 lands here and wraps the background card, case 4.
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) != 16 || !`$composer`.skipping) composeIn(`$composer`) {
                    CreationCard(
                        content = rememberComposableLambda(-262496892, true, CreditsSectionsContent(4, artwork, onAction, uiState)),
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return
            }
        }
    }
}
