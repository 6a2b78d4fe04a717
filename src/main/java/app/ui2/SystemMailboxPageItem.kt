/*
 * Draws a pager row: a back arrow, a "page / pages" label and a forward arrow. Page changes go out
 * through onPageChange and are not stored here. Pages count from 1, and the total is dto.pages, or
 * 1 while dto is null.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.SystemMailboxUnmatchedListDto

class SystemMailboxPageItem(
    val onPageChange: (Int) -> Unit,
    val page: Int,
    val isLoading: Boolean,
    val dto: SystemMailboxUnmatchedListDto?
) {
    @Composable
    fun Content() {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Disabled on page 1 and while loading. For example, on page 3 of 5 with no load
            // running, a tap sends 2.
            IconButton(
                onClick = { onPageChange(page - 1) },
                enabled = page > 1 && !isLoading
            ) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null) }
            Text("$page / ${dto?.pages ?: 1}", Modifier.padding(12.dp))
            // Enabled only below the last page, and never while dto is null, since the total is
            // then 1. The callback gets page ± 1 unclamped, so these enabled flags are what keep
            // it in range.
            IconButton(
                onClick = { onPageChange(page + 1) },
                enabled = page < (dto?.pages ?: 1) && !isLoading
            ) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) }
        }
    }
}
