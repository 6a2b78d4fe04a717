/*
 * Emits row content for one qualification attachment by passing the Download icon to one call and
 * then the attachment's name, padded 8dp at the start, to the next.
 */
package app.ui.actions2

import androidx.compose.runtime.Composer
import cz.valrator.kontrola.data.VolunteerQualificationAttachmentDto
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import s0.H3_2
import s0.U0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

internal class AttachmentNameLabel(
    private val attachment: VolunteerQualificationAttachmentDto,
    private val kind: Int
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(textButton: RowScope, composer: Composer, flags: Int) {
        // Content is emitted unless flags and 17 equal 16 while the composer is skipping: flags 16
        // in a skipping pass skip the group, and flags 17 always emit it.
        if ((flags and 17) != 16 || !composer.skipping) {
            U0_2.a(Icons.Filled.Download, null, null, 0L, composer, 48, 12)
            H3_2.b(
                attachment.name,
                androidx.compose.ui.Modifier.padding(start = 8.dp),
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                composer,
                48,
                3120,
                120828
            )
        } else {
            // Skipping leaves the icon and name from the previous pass in place.
            composer.skipToGroupEnd()
        }
    }
}
