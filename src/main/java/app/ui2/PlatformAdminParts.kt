package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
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
