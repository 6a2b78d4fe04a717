package app.ui2

import androidx.compose.ui.graphics.Color
import cz.valrator.kontrola.data.ManagedRouteDatasetDto

/** Colours and the dataset label of the managed route cards. */
object DraftDefaults {
    val accentColor: Color = Color(0xFFDCA842)
    val mutedTextColor: Color = Color(0xFF9EB2C4)
    val warningColor: Color = Color(0xFFD76A5A)
    val okColor: Color = Color(0xFF5FAF8A)

    /** The dataset's version label, or its RailML version when the server sends none. */
    fun datasetLabel(dataset: ManagedRouteDatasetDto): String = dataset.versionLabel.ifBlank { dataset.railmlVersion }
}
