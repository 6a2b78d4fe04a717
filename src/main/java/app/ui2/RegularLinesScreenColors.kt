package app.ui2

import androidx.compose.ui.graphics.Color
import cz.valrator.kontrola.data.RegularLineTrainDto

/** The regular-line screen's colours and train label, under the screen's name as the list cards qualify them. */
object RegularLinesScreen {
    val inactiveColor = Color(0xFFD76A5A)
    val mutedColor = Color(0xFF9EB2C4)
    val successColor = Color(0xFF5FAF8A)

    /** Number and name, then number alone, then name alone, and finally the position ("Spoj 2"). */
    fun trainLabel(train: RegularLineTrainDto): String = when {
        train.trainNumber.isNotBlank() && train.name.isNotBlank() -> "${train.trainNumber} · ${train.name}"
        train.trainNumber.isNotBlank() -> "Vlak ${train.trainNumber}"
        train.name.isNotBlank() -> train.name
        else -> "Spoj ${train.position}"
    }
}
