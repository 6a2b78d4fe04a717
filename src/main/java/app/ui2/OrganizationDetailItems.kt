package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Below an organization's public page (OrganizationDetailContent), the contact choices
 * (OptionCallbackSelector variants 18, 17, 16): each opens the message form with its kind and subject.
 */
internal fun LazyListScope.organizationContactChoices(onContact: (ContactOption) -> Unit) {
    item {
        val choose = object : M5.c_2 { override fun invoke(p1: Any?): Any? = onContact(p1 as ContactOption) }
        Column(Modifier.padding(horizontal = 16.dp)) {
            listOf(18 to "Napsat spolku", 17 to "Poptat soukromou jízdu", 16 to "Přidat se jako dobrovolník").forEach { (variant, label) ->
                TextButton(onClick = { OptionCallbackSelector(choose, variant).a() }) { Text(label) }
            }
        }
    }
}
