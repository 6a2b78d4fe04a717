/*
 * Draws one row of a lazy list by picking an item by index and wrapping a shared subtree
 * composable in a container. The studio-document row uses a full-width Card, and the volunteer row
 * uses a small-shaped Surface. Each row passes the item, its action callback and two shared string
 * states on unchanged.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import cz.valrator.kontrola.data.VolunteerApplicationDto

/**
 * The constant 23 is passed through to ComposeSubtree2 as given.
 */
@Composable
private fun LazyItemScope.LazyListItemContent(
    documents: List<StudioPrintDocumentDto>,
    index: Int,
    onAction: (StudioPrintDocumentDto) -> Unit,
    itemState: MutableState<String?>,
    actionState: MutableState<String?>,
) {
    // The index must be within documents' bounds, or the list lookup throws.
    val document = documents[index]
    Card(
        modifier = Modifier.fillMaxWidth(),
        content = { ComposeSubtree2(23, document, onAction, itemState, actionState) },
    )
}

@Composable
private fun LazyItemScope.VolunteerListItemContent(
    volunteers: List<VolunteerApplicationDto>,
    index: Int,
    onAction: (VolunteerApplicationDto) -> Unit,
    itemState: MutableState<String?>,
    actionState: MutableState<String?>,
) {
    // Same bounds rule as the document row; the constant 22 goes to ComposeDataFlow2 unchanged.
    val volunteer = volunteers[index]
    Surface(
        shape = MaterialTheme.shapes.small,
        tonalElevation = 2.dp,
        content = { ComposeDataFlow2(22, volunteer, onAction, itemState, actionState) },
    )
}
