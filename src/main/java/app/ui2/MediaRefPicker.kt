package app.ui2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.OrganizationSiteMediaOptionDto

/**
 * A labelled row of media tiles (ScreenContent5 case 3, a check mark on the chosen one); tapping
 * a tile passes its ref on, the "Bez obrázku" chip passes "".
 */
@Composable
fun MediaRefPicker(label: String, selectedRef: String, options: List<OrganizationSiteMediaOptionDto>, onSelect: (String) -> Unit) {
    Text(label, fontWeight = FontWeight.SemiBold)
    Row(modifier = androidx.compose.ui.Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        FilterChip(selected = selectedRef.isBlank(), onClick = { onSelect("") }, label = { Text("Bez obrázku") })
        options.forEach { option ->
            // The tile content is a ColumnScope lambda at run time, as the card's content slot expects.
            OutlinedCard(onClick = { onSelect(option.ref) }, content = s0.cast(ScreenContent5(option, option.ref == selectedRef, 3)))
        }
    }
}
