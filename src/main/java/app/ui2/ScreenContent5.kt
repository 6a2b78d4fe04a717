/*
 * Renders one of eleven small Compose fragments, picked by screenIndex, as a value that can be
 * passed around as a three-argument function. Each branch casts payload to the type it needs and
 * reads inProgress in its own way: as a busy flag, a selected chip, an expanded section or a stale
 * profile. The caller builds the object with all three values, then invokes it with a Composer as
 * the second argument; invoke composes Content through composeIn. Nothing is stored between calls,
 * so what is shown is fixed by the constructor values.
 */
package app.ui2

import android.text.Html
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.OrganizationSiteMediaOptionDto
import cz.valrator.kontrola.data.PublicInformationSectionDto
import cz.valrator.kontrola.data.PublicSeoPageDto
import cz.valrator.kontrola.data.VolunteerPositionDto

/**
 * screenIndex 0 to 9 choose a branch, and any other value, negative ones included, falls to the
 * volunteer label branch. A payload of the wrong type for the chosen branch throws
 * ClassCastException while composing, not when the object is built.
 */
class ScreenContent5(
    val payload: Any?,
    val inProgress: Boolean,
    val screenIndex: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Takes the same three values with the Boolean first and stores them in the same fields. This
     * lets callers pass the flag first, and the three-value order of the primary constructor stays
     * unchanged.
     */
    constructor(inProgress: Boolean, payload: Any?, screenIndex: Int) : this(payload, inProgress, screenIndex)

    // The composer arrives as the second argument, as in a compiled composable lambda; the content is composed in it
    // (a @Composable (Any?) -> Unit property is no Function3 at run time, so it is not cast to one).
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // p1 and p3 are ignored. A p2 that is not a Composer makes the cast throw before anything
        // is composed.
        composeIn(p2 as Composer) { Content() }
    }

    @Composable
    private fun Content() {
        when (screenIndex) {
            0 -> {
                // The explanation text is chosen in a fixed order: inProgress wins even when
                // sales_source is "published_table", and only then is the sales source compared.
                val state = payload as CategoryState
                Text(
                    if (inProgress) {
                        "Rozepsané změny se použijí až při konečném uložení akce po kontrole serveru."
                    } else if (JsonValues.stringValue(state.data(), "sales_source", "") == "published_table") {
                        "Používá se publikovaný ceník. Rozepsané změny jej zatím nemění."
                    } else {
                        "Používají se dosavadní ceny. Přechod se provede až po kontrole a potvrzení."
                    }
                )
                // Lists each ticket type under current_sales as "name: price Kč", with the raw
                // price_czk string passed through formatPrice. A ticket with no name still gets a
                // line that starts with ": ".
                for (ticket in JsonValues.listValue(JsonValues.objectValue(state.data(), "current_sales"), "ticket_types")) {
                    Text(
                        JsonValues.stringValue(ticket, "name", "") + ": " +
                            JsonValues.formatPrice(JsonValues.stringValue(ticket, "price_czk", "")) + " Kč"
                    )
                }
            }
            1 -> {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    @Suppress("UNCHECKED_CAST")
                    val onModeChange = payload as (Boolean) -> Unit
                    // The chips hold no state of their own: a click only reports false or true to
                    // the callback. The highlighted chip changes only when the caller builds a new
                    // instance with the matching inProgress.
                    FilterChip(selected = inProgress.not(), onClick = { onModeChange(false) }, label = ModeChipLabels.off)
                    FilterChip(
                        selected = inProgress, onClick = { onModeChange(true) }, label = ModeChipLabels.on
                    )
                }
            }
            2 -> {
                // inProgress takes priority, so the payload is not cast or asked about submission
                // while a send is running.
                Text(
                    when {
                        inProgress -> "Předávám serveru…"
                        (payload as MessageDraft).isSubmitted() -> "Zkontrolovat stav"
                        else -> "Odeslat"
                    }
                )
            }
            3 -> {
                val dto = payload as OrganizationSiteMediaOptionDto
                // A fixed 112 dp tile with a 72 dp cropped thumbnail. Here inProgress marks the
                // option as selected by putting a check mark before the label.
                Column(Modifier.width(112.dp).padding(6.dp)) {
                    AsyncImage(
                        model = dto.thumbnailUrl,
                        contentDescription = dto.label,
                        modifier = Modifier.fillMaxWidth().height(72.dp),
                        contentScale = ContentScale.Crop,
                    )
                    val label = dto.label
                    Text(
                        if (inProgress) "✓ $label" else label,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            4 -> {
                Text(
                    when {
                        // Same pattern as branch 2: the busy text comes first, and hasRequest is
                        // only consulted when idle.
                        inProgress -> "Zařazuji…"
                        (payload as PaidMessageState).hasRequest() -> "Opakovat ověření"
                        else -> "Odeslat zprávu"
                    }
                )
            }
            5 -> {
                val dto = payload as PublicSeoPageDto
                // inProgress works as the expanded flag. Collapsed, the excerpt sits under the
                // heading; expanded, it moves below the row in bold, so it is never shown twice.
                Column(Modifier.padding(16.dp)) {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            Text(
                                dto.heading,
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.titleMedium,
                            )
                            if (!inProgress && !dto.excerpt.isBlank()) {
                                Text(dto.excerpt)
                            }
                        }
                        // The icon and its spoken description both follow the expanded flag:
                        // ExpandLess with "Skrýt" when open, ExpandMore with "Zobrazit" when
                        // closed.
                        Icon(
                            if (inProgress) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                            contentDescription = if (inProgress) "Skrýt" else "Zobrazit",
                        )
                    }
                    if (inProgress) {
                        if (!dto.excerpt.isBlank()) {
                            Spacer(Modifier.height(8.dp))
                            Text(dto.excerpt, fontWeight = FontWeight.SemiBold)
                        }
                        // fromHtml with flags 0 turns the HTML into a Spanned, and toString drops
                        // its styling. Trimming stops a body of only markup or whitespace from
                        // leaving an empty Text and a stray spacer.
                        val s = Html.fromHtml(dto.bodyHtml, 0).toString().trim()
                        if (!s.isBlank()) {
                            Spacer(Modifier.height(8.dp))
                            Text(s)
                        }
                        // Links are shown as plain "label: url" text. The url is not made
                        // clickable here.
                        for (publicSeoLinkDto in dto.links) {
                            Text(
                                publicSeoLinkDto.label + ": " + publicSeoLinkDto.url,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }
            }
            6 -> {
                val dto = payload as PublicInformationSectionDto
                // A simpler expandable section: the title is always shown, and the body appears
                // below a spacer only when inProgress is true.
                Column(Modifier.padding(16.dp)) {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            dto.title,
                            modifier = Modifier.weight(1f),
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Icon(
                            if (inProgress) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                            contentDescription = if (inProgress) "Skrýt" else "Zobrazit",
                        )
                    }
                    if (inProgress) {
                        Spacer(Modifier.height(8.dp))
                        Text(dto.body)
                    }
                }
            }
            7 -> {
                when {
                    inProgress -> {
                        // While saving, the small spinner takes the place of the label, so the
                        // payload is not read at all.
                        CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                    }
                    else -> Text(
                        when {
                            // The cast is to a nullable type, so a null payload is allowed and
                            // selects the new-draft label. A non-null payload of another type
                            // still throws.
                            payload as ManagedRecurringServiceDto? == null -> "Uložit pracovní návrh"
                            else -> "Uložit změny"
                        }
                    )
                }
            }
            8 -> {
                val dto = payload as ManagedRouteDto
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        Icon(Icons.Filled.Directions, contentDescription = null, tint = DraftDefaults.accentColor)
                        Column(Modifier.weight(1f)) {
                            Text(
                                dto.name,
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.titleLarge,
                            )
                            // Copying the property into a local value lets the null check
                            // smart-cast it for the owner line.
                            val sharedOwner = dto.sharedOwner
                            if (sharedOwner != null) {
                                Text(
                                    "Vlastník: $sharedOwner · sdílená trasa",
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                            Text(dto.startName + " → " + dto.endName, color = DraftDefaults.mutedTextColor)
                        }
                    }
                    Spacer(Modifier.height(12.dp))
                    // Joins the distance, segment count and stop count with " · ". For example, 5
                    // segments and 12 stops end in "· 5 úseků · 12 zastávek" after the formatted
                    // distance.
                    Text(
                        Formatting.formatDistance(dto.distanceM) + " · " + dto.segmentCount + " úseků" +
                            " · " + dto.stopCount + " zastávek",
                        fontWeight = FontWeight.Medium
                    )
                    // With no regions the line is left out entirely rather than shown empty.
                    if (dto.regionNames.isNotEmpty()) {
                        Text(dto.regionNames.joinToString(" · "), color = DraftDefaults.mutedTextColor)
                    }
                    Spacer(Modifier.height(10.dp))
                    // The divider uses the accent colour at 28% alpha, so it reads lighter than
                    // the route icon.
                    Divider(color = DraftDefaults.accentColor.copy(alpha = 0.28f))
                    Spacer(Modifier.height(10.dp))
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Combines the dataset source name, the label from
                        // DraftDefaults.datasetLabel and the edit version into one muted line.
                        Text(
                            dto.dataset.sourceName + " · " + DraftDefaults.datasetLabel(dto.dataset) +
                                " · verze " + dto.editVersion,
                            color = DraftDefaults.mutedTextColor,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        // Here inProgress means the technical profile is out of date. It switches
                        // both the text and the warning or ok colour together.
                        Text(
                            if (inProgress) "Vyžaduje přepočet" else "Technický profil aktuální",
                            color = if (inProgress) DraftDefaults.warningColor else DraftDefaults.okColor,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
            }
            9 -> {
                // Draws four chips for the values 1 to 4. A click writes the value into the shared
                // MutableIntState, which recomposes every reader of it, including these chips. All
                // chips are disabled while inProgress is true.
                for (value in 1..4) {
                    val selection = payload as MutableIntState
                    FilterChip(
                        selected = selection.intValue == value,
                        onClick = { selection.intValue = value },
                        label = { Text(value.toString()) },
                        enabled = !inProgress,
                    )
                }
            }
            else -> {
                // Four labels come from two conditions, a remaining capacity of exactly zero and
                // inProgress. For example, capacity 0 with inProgress false gives "Přihlásit a
                // pokračovat na čekací listinu". A negative capacity is not equal to zero, so it
                // gets the non-waitlist labels.
                val remainingCapacity = (payload as VolunteerPositionDto).remainingCapacity
                Text(
                    when {
                        remainingCapacity == 0 && inProgress -> "Přihlásit se na čekací listinu"
                        remainingCapacity == 0 -> "Přihlásit a pokračovat na čekací listinu"
                        inProgress -> "Přihlásit se"
                        else -> "Přihlásit a pokračovat"
                    }
                )
            }
        }
    }
}
