package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import cz.valrator.kontrola.data.OrganizationSiteBlockTypeDto
import cz.valrator.kontrola.data.OrganizationSiteMediaOptionDto

/** The selected site media option's tint (SiteMediaOptionItem), ScreenThemeUtils' packed secondary colour. */
val secondaryColor: Long = O0.G_2.d(4292651074L)

/** ReviewDialogContent kind 1's button label: [flag] picks it (the texts are guesses). */
class LabelItem(private val flag: Boolean, private val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) return composer.skipToGroupEnd()
        composeIn(composer) { Text(if (flag) "Zpět" else "Zrušit") }
    }
}

/** A site media option's card body (SiteMediaOptionItem): its label, kind and reference, marked while [selected]. */
class SelectableOptionContent(
    private val option: OrganizationSiteMediaOptionDto,
    private val selected: Boolean,
    private val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) return composer.skipToGroupEnd()
        composeIn(composer) {
            Column(Modifier.padding(12.dp)) {
                Text(option.label, style = MaterialTheme.typography.titleSmall)
                Text("${option.kind} · ${option.ref}", style = MaterialTheme.typography.bodySmall)
                if (selected) Text("Vybráno", color = MaterialTheme.colorScheme.primary)
            }
        }
    }
}

/** A category's heading in the site block list (SiteBlockListContent). */
@Composable
fun CategoryHeader(category: String) {
    Text(category, Modifier.padding(top = 12.dp), style = MaterialTheme.typography.titleSmall)
}

/** A block type of the site block list (SiteBlockListContent): its label and field count; a tap hands it to [onChanged]. */
@Composable
fun SiteBlockItem(onChanged: (Any?) -> Unit, item: OrganizationSiteBlockTypeDto) {
    Column(Modifier.fillMaxWidth().clickable { onChanged(item) }.padding(vertical = 8.dp)) {
        Text(item.label)
        Text("Polí: ${item.fields.size}", style = MaterialTheme.typography.bodySmall)
    }
}

/** The organisation media card's button label (OrganizationCardContent; its click deletes the item): 'Smazat'. */
object OrganizationCardLambdas {
    @JvmField val buttonContent = ComposableSingletons.deleteOutlinedButton
}
