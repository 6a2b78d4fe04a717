package app.option

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui2.composeIn

/** Setting rows drawn with the composer handed in (CampaignActionLambda's second variant). */
object SettingsComposables {
    /**
     * A setting: [title] with [subtitle] and [value] below, and a switch showing [checked]; a toggle
     * hands the new value to [onChange], a tap on the row runs [onClick]; both only while [enabled].
     */
    @JvmStatic
    fun SettingsOptionRow(title: String, subtitle: String, value: String, checked: Boolean, enabled: Boolean, onClick: () -> Any?, onChange: (Any?) -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) {
            Row(
                modifier = Modifier.fillMaxWidth().clickable(enabled = enabled) { onClick() }.padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(title, fontWeight = FontWeight.SemiBold)
                    if (subtitle.isNotBlank()) Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    if (value.isNotBlank()) Text(value, style = MaterialTheme.typography.bodySmall)
                }
                Switch(checked = checked, onCheckedChange = { onChange(it) }, enabled = enabled)
            }
        }
}
