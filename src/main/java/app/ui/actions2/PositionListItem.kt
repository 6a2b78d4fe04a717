/*
 * Builds the lazy-list item content for one position, looked up by index and drawn inside a small,
 * elevated, full-width surface.
 */
package app.ui.actions2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.VolunteerPositionContent
import cz.valrator.kontrola.data.VolunteerPositionDto

internal fun PositionListItem(
  positions: List<VolunteerPositionDto>,
  highlighted: Boolean,
  compact: Boolean,
  onSelect: (VolunteerPositionDto) -> Unit,
  onAction: () -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
  val position = positions[index]
  Surface(
    modifier = Modifier.fillMaxWidth(),
    shape = MaterialTheme.shapes.small,
    tonalElevation = 2.dp,
  ) {
    // The highlighted flag is passed as busy and compact as toggled. The trailing call invokes the
    // content returned by VolunteerPositionContent. The index must be within positions, or the
    // lookup throws.
    VolunteerPositionContent(
      position = position,
      busy = highlighted,
      toggled = compact,
      onSelect = { onSelect(it as VolunteerPositionDto) },
      onCancel = onAction,
    )()
  }
}
