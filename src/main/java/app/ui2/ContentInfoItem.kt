/*
 * Renders one lazy-list row of public content information and picks its layout by the integer
 * kind. Kind 0 shows the brand block with name, tagline, intro and optional contact lines, and any
 * other kind shows only the version line.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.PublicContentDto

class ContentInfoItem(
    private val dto: PublicContentDto,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (kind) {
            0 -> Column(verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.Start) {
                Text(dto.brand.name, style = MaterialTheme.typography.headlineMedium)
                Text(dto.brand.tagline, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                Text(dto.brand.intro)
                // A contact line appears only when its value has non-whitespace text, so a blank
                // email or phone drops the whole labelled line.
                if (!dto.brand.contactEmail.isBlank()) Text("Kontakt: ${dto.brand.contactEmail}")
                if (!dto.brand.contactPhone.isBlank()) Text("Telefon: ${dto.brand.contactPhone}")
            }
            else -> Text("Verze informací ${dto.version}", style = MaterialTheme.typography.bodySmall)
        }
    }
}
