/*
 * Renders the heading block of one organization section inside a lazy list, choosing the title,
 * refresh button, status lines and action button by an integer kind. All section state lives in
 * caller-owned MutableState holders: dataState carries the loaded DTO, loading drives the spinner,
 * primaryText and secondaryText hold messages, and refreshing is only ever set to true here,
 * leaving the caller to react to it. Nothing is fetched directly; reloading goes through
 * RefreshAction3. The second overload fixes kind to 0.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.IntegrationListDto
import cz.valrator.kontrola.data.IntegrationPlatformDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSiteListDto
import cz.valrator.kontrola.data.TrashListDto
import kotlinx.coroutines.CoroutineScope

// Header item of an organization section: kind 0 shows integrations, 1 the trash, anything else the web sites.
@Composable
fun LazyItemScope.OrganizationSectionItems(
    kind: Int,
    scope: CoroutineScope,
    application: M131Application,
    entity: OrganizationEntity,
    loading: MutableState<Boolean>,
    dataState: MutableState<Any?>,
    primaryText: MutableState<String?>,
    secondaryText: MutableState<String?>,
    refreshing: MutableState<Boolean>,
) {
    // The kind also fixes which DTO type dataState must hold: IntegrationListDto for 0,
    // TrashListDto for 1 and OrganizationSiteListDto otherwise. A different non-null type makes
    // the cast in that branch throw ClassCastException.
    when (kind) {
        0 -> {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "Integrace a API kl\u00ed\u010de",
                    modifier = Modifier.weight(1.0f),
                    style = MaterialTheme.typography.titleLarge,
                )
                // The action is keyed on scope, application and entity only, so it is rebuilt when
                // the organization changes but keeps the same state holders across recompositions.
                // The trailing argument 1 is what sets this call apart from the trash (2) and web
                // (5) branches.
                val refresh = remember(scope, application, entity) {
                    RefreshAction3(scope, loading as MutableState<Any?>, application, entity, dataState, primaryText as MutableState<Any?>, 1)
                }
                IconButton(onClick = refresh) {
                    Icon(Icons.Default.Refresh, contentDescription = null)
                }
            }
            // A null list, or a list without a platform, shows no status line at all.
            val value = dataState.value as IntegrationListDto?
            val platform: IntegrationPlatformDto? = if (value != null) value.platform else null
            if (platform != null) {
                // An enabled platform shows a fixed message in SuccessColor. A disabled one shows
                // its own reason in the theme's error color.
                val reason = if (platform.enabled) "Partner API je aktivn\u00ed" else platform.reason
                val color = if (platform.enabled) SuccessColor else MaterialTheme.colorScheme.error
                Text(
                    text = reason,
                    color = color,
                    fontWeight = FontWeight.Medium,
                )
            }
            // primaryText is always drawn in the error color and secondaryText in SuccessColor, so
            // callers put failures in the first and confirmations in the second. Both can show at
            // once.
            val text: String? = primaryText.value
            if (text != null) {
                Text(text = text, color = MaterialTheme.colorScheme.error)
            }
            val text_2: String? = secondaryText.value
            if (text_2 != null) {
                Text(text = text_2, color = SuccessColor)
            }
            // The spinner follows the same loading holder that is passed into RefreshAction3.
            if (loading.value) {
                CircularProgressIndicator()
            }
            // The lambda is remembered without keys, so it is created once per item. It only
            // raises the refreshing flag, and the add and empty-trash buttons raise that same
            // flag. The caller must therefore read it together with kind.
            val onAdd = remember { { refreshing.value = true } }
            Button(onClick = onAdd) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
        }
        1 -> {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "Ko\u0161 " + entity.name,
                    modifier = Modifier.weight(1.0f),
                    style = MaterialTheme.typography.titleLarge,
                )
                // Same action type as the integrations branch, here with 2 as the trailing
                // argument.
                val refresh = remember(scope, application, entity) {
                    RefreshAction3(scope, loading as MutableState<Any?>, application, entity, dataState, primaryText as MutableState<Any?>, 2)
                }
                IconButton(onClick = refresh) {
                    Icon(Icons.Default.Refresh, contentDescription = null)
                }
            }
            Text(text = "Polo\u017eky lze obnovit do data uveden\u00e9ho u z\u00e1znamu. Vysyp\u00e1n\u00ed je nevratn\u00e9.")
            val value_2: String? = primaryText.value
            if (value_2 != null) {
                Text(text = value_2, color = MaterialTheme.colorScheme.error)
            }
            val text_3: String? = secondaryText.value
            if (text_3 != null) {
                Text(text = text_3, color = SuccessColor)
            }
            if (loading.value) {
                CircularProgressIndicator()
            }
            // The empty-trash button appears only after data has loaded and results is neither
            // null nor empty, so an empty trash hides it.
            val value_3 = dataState.value as TrashListDto?
            if (value_3 != null) {
                if (!value_3.results.isNullOrEmpty()) {
                    val onEmpty = remember { { refreshing.value = true } }
                    OutlinedButton(onClick = onEmpty) {
                        Icon(Icons.Default.Delete, contentDescription = null)
                    }
                }
            }
        }
        else -> {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "Weby " + entity.name,
                    modifier = Modifier.weight(1.0f),
                    style = MaterialTheme.typography.titleLarge,
                )
                // Same action type again, with 5 as the trailing argument.
                val refresh = remember(scope, application, entity) {
                    RefreshAction3(scope, loading as MutableState<Any?>, application, entity, dataState, primaryText as MutableState<Any?>, 5)
                }
                IconButton(onClick = refresh) {
                    Icon(Icons.Default.Refresh, contentDescription = null)
                }
            }
            Text(text = "N\u00e1hled i editor jsou nativn\u00ed; \u017e\u00e1dn\u00e1 str\u00e1nka spolku se v aplikaci neotev\u00edr\u00e1 p\u0159es WebView.")
            val text_8: String? = primaryText.value
            if (text_8 != null) {
                Text(text = text_8, color = MaterialTheme.colorScheme.error)
            }
            val value_5: String? = secondaryText.value
            if (value_5 != null) {
                Text(text = value_5, color = SuccessColor)
            }
            if (loading.value) {
                CircularProgressIndicator()
            }
            // Adding a site needs both canManage and a non-empty availableDomains list. value_7
            // reads dataState.value a second time instead of reusing value_6.
            val value_6: OrganizationSiteListDto? = dataState.value as OrganizationSiteListDto?
            if (value_6 != null && value_6.canManage) {
                val value_7: OrganizationSiteListDto? = dataState.value as OrganizationSiteListDto?
                if (value_7 != null) {
                    if (!value_7.availableDomains.isNullOrEmpty()) {
                        val onAdd = remember { { refreshing.value = true } }
                        Button(onClick = onAdd) {
                            Icon(Icons.Default.Add, contentDescription = null)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun LazyItemScope.OrganizationSectionItems(
    scope: CoroutineScope,
    application: M131Application,
    entity: OrganizationEntity,
    loading: MutableState<Boolean>,
    dataState: MutableState<Any?>,
    primaryText: MutableState<String?>,
    secondaryText: MutableState<String?>,
    refreshing: MutableState<Boolean>,
) {
    // Delegates with kind 0, so callers of this overload always get the integrations header.
    OrganizationSectionItems(0, scope, application, entity, loading, dataState, primaryText, secondaryText, refreshing)
}
