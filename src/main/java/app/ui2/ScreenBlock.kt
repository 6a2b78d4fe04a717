package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.VolunteerApplicationDto

/** Editing helpers for list-valued screen states. */
object ScreenBlock {
    /** Replaces the item at [index] of the list held by [state] with [item]; the other items stay. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun replaceAt(index: Int, item: Any?, state: MutableState<*>) {
        val target = state as MutableState<List<Any?>>
        target.value = target.value.toMutableList().also { it[index] = item }
    }

    /**
     * One applicant's card (VolunteerApplicationItem): name, position and status, the action
     * labelled [screen], and while [currentRankRule] (the review may still change it) accept and
     * reject; "Detail" opens the application.
     */
    operator fun invoke(
        application: VolunteerApplicationDto,
        screen: String,
        rankRule: (VolunteerApplicationDto) -> Unit,
        currentRankRule: Boolean,
        application1: (VolunteerApplicationDto) -> Unit,
        targetRank: (VolunteerApplicationDto) -> Unit,
        previousRank: (VolunteerApplicationDto) -> Unit,
    ): @Composable ColumnScope.() -> Unit = {
        Text(application.legalName.ifBlank { application.nickname })
        Text(application.position.title + " · " + application.statusLabel)
        Row {
            TextButton(onClick = { rankRule(application) }) { Text(screen) }
            if (currentRankRule) {
                TextButton(onClick = { application1(application) }) { Text("Přijmout") }
                TextButton(onClick = { targetRank(application) }) { Text("Zamítnout") }
            }
            TextButton(onClick = { previousRank(application) }) { Text("Detail") }
        }
    }
}
