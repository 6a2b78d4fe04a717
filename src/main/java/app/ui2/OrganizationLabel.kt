/*
 * Renders an organisation's name as a composable label whose layout depends on the variant: a bold
 * heading, a one-line row entry with an expand icon, or a plain one-line name. The row and plain
 * forms show Czech placeholder text when there is no organisation. The secondary constructor
 * adapts a volunteer organisation DTO by filling the remaining entity fields with empty and false
 * values.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import cz.valrator.kontrola.data.OrganizationEntity
import s0.P3_2.a as LocalTypography

class OrganizationLabel(
    private val entity: OrganizationEntity?,
    private val variant: Int,
) : @Composable (Any) -> Unit {
    /** A volunteer organisation's name (AdminDetailContent's organisation picker). */
    constructor(variant: Int, organization: cz.valrator.kontrola.data.VolunteerOrganizationDto?) :
        this(organization?.let { OrganizationEntity(it.id, it.name, "", false, false, false) }, variant)

    @Composable
    override fun invoke(p1: Any) {
        // Variant 2 dereferences the entity with !!, so it throws on a null organisation, while
        // the other branches fall back to placeholders.
        when (variant) {
            // Heading of the function list; the receiver is a lazy list item scope.
            2 -> Text(
                text = "Funkce pro " + entity!!.name,
                fontWeight = FontWeight.Bold,
                style = LocalTypography.current.g,
            )
            // The receiver must be a RowScope so weight(1f) works; the name takes the leftover
            // width and ellipsizes, which keeps the icon visible.
            3 -> with(p1 as RowScope) {
                Text(
                    text = entity?.name ?: "Žádný aktivní spolek",
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Icon(Icons.Filled.ExpandMore, contentDescription = null)
            }
            else -> Text(
                text = entity?.name ?: "Žádný oprávněný spolek",
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
