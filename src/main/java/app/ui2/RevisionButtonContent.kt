/*
 * Row content for a seat-layout button that shows either a publish label with the saved draft
 * revision or the layout's name.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import cz.valrator.kontrola.data.VehicleSeatLayoutDto

class RevisionButtonContent(
    val layout: VehicleSeatLayoutDto?,
    val kind: Int
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Any nonzero kind requires both layout and its draft to be non-null, or the !! throws;
        // kind 0 falls back to a default label when layout is null.
        if (kind != 0) Text("Publikovat uloženou revizi ${layout!!.draft!!.revision}") else Text(layout?.name ?: "Nový plánek")
    }
}
