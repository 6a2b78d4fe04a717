/*
 * Draws one item's card lines, choosing the layout by the item's runtime type. A brake warning
 * shows its title in [tone] plus its detail, a lead ad shows name, headline and budget, an
 * organization site shows hostname and active state, and a media option shows label and ref.
 * Anything else shows its text. Both invoke overloads and direct calls all end in [render], so the
 * three routes draw the same content.
 */
package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.BrakeWarningDto
import cz.valrator.kontrola.data.MetaLeadAdDto
import cz.valrator.kontrola.data.OrganizationSiteDto
import cz.valrator.kontrola.data.OrganizationSiteMediaOptionDto

/**
 * Content of a card or surface for one item, chosen by [kind] and the item's type: a brake
 * warning in its tone (kind 0) or a lead ad (kind 2); other items show their text. It is a
 * composable content object, called with or without a scope, or drawn through [render].
 */
class ComposableRenderer(
    private val kind: Int,
    private val item: Any?,
    private val tone: Color = Color.Unspecified,
) : (Any?, Composer, Int) -> Unit, (Composer, Int) -> Unit {

    /**
     * Takes the tone before the item and forwards to the primary constructor. In the primary
     * constructor the tone may be omitted and then defaults to Color.Unspecified.
     */
    constructor(kind: Int, tone: Color, item: Any?) : this(kind, item, tone)

    /**
     * Neither the scope nor the changed bits reach [render]. Both overloads draw the same output.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = s0.callComposable(composer) { render() }

    override fun invoke(composer: Composer, changed: Int) = s0.callComposable(composer) { render() }

    @Composable
    fun render() {
        // The local copy shadows the property, so every `is` branch reads one smart-cast value.
        val item = item
        // One modifier is shared by every line: 12dp at the sides and 4dp above and below.
        val padding = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)
        when (item) {
            is BrakeWarningDto -> {
                // With the default Color.Unspecified, Material3 Text falls back to the style or
                // current content colour.
                Text(item.title, modifier = padding, color = tone, fontWeight = FontWeight.Bold)
                // A blank detail is skipped, so no empty padded line appears.
                if (item.detail.isNotBlank()) Text(item.detail, modifier = padding)
            }
            is MetaLeadAdDto -> {
                Text(item.name, modifier = padding, fontWeight = FontWeight.Bold)
                if (item.headline.isNotBlank()) Text(item.headline, modifier = padding)
                // For example, a daily budget of 500 and an estimate of 3500 give "Denní rozpočet
                // 500 Kč · odhad 3500 Kč".
                Text("Denní rozpočet ${item.dailyBudgetCzk} Kč · odhad ${item.estimatedSpendCzk} Kč", modifier = padding, style = MaterialTheme.typography.bodySmall)
            }
            is OrganizationSiteDto -> {
                Text(item.hostname, modifier = padding, fontWeight = FontWeight.Bold)
                Text(if (item.isActive) "aktivní" else "neaktivní", modifier = padding, style = MaterialTheme.typography.bodySmall)
            }
            is OrganizationSiteMediaOptionDto -> {
                Text(item.label, modifier = padding, fontWeight = FontWeight.Bold)
                Text(item.ref, modifier = padding, style = MaterialTheme.typography.bodySmall)
            }
            else -> Text(item?.toString().orEmpty(), modifier = padding)
        }
    }
}
