/*
 * Private composables for organization and event forms: buttons that start a submit or a save, and
 * a block of filter toggles. Each button forwards its state holders to a handler on click. Each
 * button also derives its enabled flag from those same states, so it stays disabled while the
 * matching work is in progress. The toggle block draws nine FilterToggleRow entries. Each entry
 * reads one boolean state and writes the new value straight back into it.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

/**
 * This button does no checking of its own. The nine states, including validationError, are handed
 * to submitForm as they are.
 */
@Composable private fun LazyItemScope.SubmitFormButton(
    submitting: Boolean,
    validationError: MutableState<*>,
    onSubmit: (Any) -> Unit,
    titleText: MutableState<*>,
    dateText: MutableState<*>,
    timeText: MutableState<*>,
    placeText: MutableState<*>,
    noteText: MutableState<*>,
    priceText: MutableState<*>,
    capacityText: MutableState<*>,
) {
    // The button fills the full width with at least 50 dp of height. It is disabled while
    // submitting, so a second tap cannot start a second submit.
    Button(
        onClick = { submitForm(onSubmit, validationError, titleText, dateText, timeText, placeText, noteText, priceText, capacityText) },
        modifier = Modifier.fillMaxWidth().heightIn(min = 50.dp),
        enabled = !submitting,
    ) { SubmitButtonContent(submitting) }
}

@Composable private fun RowScope.SaveOrganizationAction(
    scope: CoroutineScope,
    app: M131Application,
    organization: OrganizationEntity?,
    saving: MutableState<Boolean>,
    errorText: MutableState<String?>,
    nameText: MutableState<String>,
    descriptionText: MutableState<String>,
    contactText: MutableState<String>,
    loading: MutableState<Boolean>,
    creating: Boolean,
) {
    // Enabled only when neither saving nor loading, and only when either a new organization is
    // being created or one is loaded. For example, creating = false with organization = null stays
    // disabled.
    IconButton(
        onClick = { saveOrganization(organization, creating, scope, saving, errorText, app, nameText, descriptionText, contactText) },
        enabled = !saving.value && !loading.value && (creating || organization != null),
    ) { SaveActionIcon() }
}

@Composable private fun LazyItemScope.SaveSettingsButton(
    scope: CoroutineScope,
    creating: Boolean,
    app: M131Application,
    saving: MutableState<Boolean>,
    errorText: MutableState<String?>,
    nameText: MutableState<String>,
    emailText: MutableState<String>,
    phoneText: MutableState<String>,
    webText: MutableState<String>,
    pendingUpload: MutableState<*>,
) {
    // Disabled while saving or while isBusy reports the pending upload busy. The creating flag
    // goes last to saveSettings, not in its place in this signature.
    IconButton(
        onClick = { saveSettings(scope, app, saving, errorText, nameText, emailText, phoneText, webText, creating) },
        enabled = !saving.value && !isBusy(pendingUpload),
    ) { RefreshActionIcon() }
}

@Composable private fun ColumnScope.OrganizationFilterContent(
    editMode: Boolean,
    vhodneRodiny: MutableState<Boolean>,
    obcerstveni: MutableState<Boolean>,
    veceraJidza: MutableState<Boolean>,
    bezbarierJidza: MutableState<Boolean>,
    jizdniKola: MutableState<Boolean>,
    kocarky: MutableState<Boolean>,
    psi: MutableState<Boolean>,
    podporaSpolku: MutableState<Boolean>,
    visibleAfterEvent: MutableState<Boolean>,
) {
    // Every row gets !editMode as its third argument. All nine therefore share one value: false in
    // edit mode, true otherwise.
    FilterToggleRow("Vhodné pro rodiny", vhodneRodiny.value, !editMode) { vhodneRodiny.value = it }
    FilterToggleRow("Občerstvení", obcerstveni.value, !editMode) { obcerstveni.value = it }
    FilterToggleRow("Večerní jízda", veceraJidza.value, !editMode) { veceraJidza.value = it }
    FilterToggleRow("Bezbariérová jízda", bezbarierJidza.value, !editMode) { bezbarierJidza.value = it }
    FilterToggleRow("Jízdní kola", jizdniKola.value, !editMode) { jizdniKola.value = it }
    FilterToggleRow("Kočárky", kocarky.value, !editMode) { kocarky.value = it }
    FilterToggleRow("Psi", psi.value, !editMode) { psi.value = it }
    FilterToggleRow("Nabídnout přímou podporu spolku", podporaSpolku.value, !editMode) { podporaSpolku.value = it }
    FilterToggleRow("Po skončení ukázat v archivu", visibleAfterEvent.value, !editMode) { visibleAfterEvent.value = it }
}
