/*
 * Factories that build composable lambdas for booking screen controls, each bound to the
 * MutableState objects passed in, so a click writes straight into the caller's state. The buttons
 * clear selections, inputs or errors. The domain picker reads a site list and writes the picked or
 * typed domain. Several buttons are disabled while a shared busy flag is true.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextField as MaterialTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.OrganizationSiteListDto

/**
 * Unlike the other buttons here, this one has no enabled condition; its handler is remembered
 * without keys, so it keeps writing to the states captured when this factory ran.
 */
internal fun <T> resetActionButton(
    pending: MutableState<T?>,
    rawToken: MutableState<String>,
    loadError: MutableState<String?>,
): @Composable () -> Unit = {
    ActionButton(
        onClick = remember {
            {
                pending.value = null
                rawToken.value = ""
                loadError.value = null
            }
        },
        content = TextStyleTokens2.buttonStyleKey,
    )
}

/**
 * Disabled while busy is true; a click clears the selection and typed input but leaves busy
 * untouched.
 */
internal fun <T> primaryActionButton(
    busy: MutableState<Boolean>,
    selection: MutableState<T?>,
    input: MutableState<String>,
): @Composable () -> Unit = {
    ActionButton(
        enabled = !isSubmitting(busy),
        onClick = remember {
            {
                selection.value = null
                input.value = ""
            }
        },
        content = SettingKeys2.primaryAction,
    )
}

/**
 * Behaves like primaryActionButton apart from its label; isRefreshing reads the same flag as
 * isSubmitting, so both buttons enable and disable together.
 */
internal fun <T> secondaryActionButton(
    busy: MutableState<Boolean>,
    selection: MutableState<T?>,
    input: MutableState<String>,
): @Composable () -> Unit = {
    ActionButton(
        enabled = !isRefreshing(busy),
        onClick = remember {
            {
                selection.value = null
                input.value = ""
            }
        },
        content = SettingKeys2.secondaryAction,
    )
}

/**
 * At most one switch shows as checked, because each is compared with the single selectedDomain
 * value; a null site list renders only the text field.
 */
internal fun domainPickerContent(
    siteList: MutableState<OrganizationSiteListDto?>,
    selectedDomain: MutableState<String>,
    domainInput: MutableState<String>,
): @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        (siteList.value?.availableDomains ?: emptyList()).forEach { domain ->
            SwitchItem(
                checked = selectedDomain.value == domain.value,
                onClick = remember(domain) { { selectedDomain.value = domain.value } },
            ) {
                Text(domain.value)
            }
        }
        // Typed text goes to domainInput and never changes selectedDomain, so a picked domain and
        // typed text can both be present.
        MaterialTextField(
            value = domainInput.value,
            onValueChange = remember { { value: String -> domainInput.value = value } },
            label = TextFieldLabels.domainLabel,
        )
    }
}

/**
 * Resets both the picked and the typed domain to empty; disabled while busy is true.
 */
internal fun clearDomainButton(
    busy: MutableState<Boolean>,
    selectedDomain: MutableState<String>,
    domainInput: MutableState<String>,
): @Composable () -> Unit = {
    ActionButton(
        enabled = !busy.value,
        onClick = remember {
            {
                selectedDomain.value = ""
                domainInput.value = ""
            }
        },
        content = StudioFieldKeys.studioKey04,
    )
}

/** Whether the busy state reports a submission in progress. */
internal fun isSubmitting(busy: MutableState<Boolean>): Boolean = busy.value

/** Whether the busy state reports a refresh in progress. */
internal fun isRefreshing(busy: MutableState<Boolean>): Boolean = busy.value
