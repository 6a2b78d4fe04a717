package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.PublicOrganizationDetailDto

/**
 * The organizations screen's top bar: the open organization's name, or the list title. Back
 * leaves an open organization first and the screen only from the list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrganizationTopBar(
    onBack: () -> Unit,
    dto: MutableState<PublicOrganizationDetailDto?>,
    currentSlug: MutableState<String?>,
) {
    val detail = dto.value
    TopAppBar(
        title = { Text(if (currentSlug.value != null && detail != null) detail.name else "Spolky") },
        navigationIcon = {
            IconButton(onClick = { if (currentSlug.value != null) currentSlug.value = null else onBack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Zpět")
            }
        },
    )
}
