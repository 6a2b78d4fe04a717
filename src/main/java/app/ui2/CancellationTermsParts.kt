package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** CancellationTermsSection's capacity save button label. */
val CapacitySaveButtonContent: @Composable RowScope.() -> Unit = { Text("Uložit nastavení") }

/** Removes the refund tier at [index] from [tiers] (CancellationTermsSection, kind 4). */
@Suppress("UNUSED_PARAMETER")
class ChoiceClickCallback(private val tiers: MutableState<List<Pair<String, String>>>, private val index: Int, kind: Int) : () -> Unit {
    override fun invoke() {
        tiers.value = tiers.value.filterIndexed { i, _ -> i != index }
    }
}

/**
 * CancellationTermsSection's save: with [saving] raised and the old [error] cleared, [savePolicy]
 * saves the event's ([eventId]) or the organisation's ([organizationId]) cancellation terms, or the
 * marketplace terms when neither is given; it closes the dialog when saved.
 */
@Suppress("UNCHECKED_CAST")
class ActionTask2(
    private val onDismiss: () -> Unit,
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val organizationId: String?,
    private val eventId: String?,
    private val saving: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val policyType: MutableState<String>,
    private val tiers: MutableState<List<Pair<String, String>>>,
    private val enabled: MutableState<Any?>,
    private val text: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        saving.value = true
        error.value = null
        scope.launch { savePolicy(organizationId, eventId, application, onDismiss, policyType, tiers, enabled as MutableState<Boolean>, text, error, saving) }
    }
}
