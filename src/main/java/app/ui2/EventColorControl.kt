package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.EventMapBrandingDto
import cz.valrator.kontrola.data.EventMapColorRequest

/**
 * The event's colour on the shared map: a swatch with the colour code, and for those who may
 * manage it ([EventMapBrandingDto.canManage]) a "#RRGGBB" field with "Uložit barvu", whose
 * EventColorRequester hands the colour with the shown collaboration [version] to [onSave]. The field starts from the
 * BrandingColorLambda kind 1 (the colour, else "#8F201C"); its kind 0 tells whether there is one.
 * Everything waits while [disabled].
 */
@Composable
internal fun EventColorControl(
    eventId: String,
    version: Int,
    branding: EventMapBrandingDto,
    disabled: Boolean,
    onSave: (EventMapColorRequest) -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    var color by rememberSaveable(eventId, branding.color) { BrandingColorLambda(branding, 1).a() as MutableState<String> }
    val hasColor = remember(branding) { BrandingColorLambda(branding, 0).a() as MutableState<Boolean> }
    val parsed = parseHexColor(color)
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Box(Modifier.size(20.dp).background(parseHexColor(branding.color) ?: Color.Transparent, CircleShape))
            Text(if (hasColor.value) branding.color else "Barva není nastavená.")
        }
        if (branding.canManage) {
            TextEntry("Barva (#RRGGBB)", color, !disabled, "#1E88E5") { color = (it as String).trim() }
            val submit = object : M5.c_2 {
                override fun invoke(request: Any?): Any? = onSave(request as EventMapColorRequest)
            }
            Button(onClick = { EventColorRequester(color, submit, version).a() }, enabled = !disabled && parsed != null) {
                Text("Uložit barvu")
            }
        }
    }
}

/** "#RRGGBB" as a colour; anything else is null. */
private fun parseHexColor(text: String): Color? =
    text.takeIf { Regex("#[0-9A-Fa-f]{6}").matches(it) }?.let { Color(0xFF000000 or it.substring(1).toLong(16)) }
