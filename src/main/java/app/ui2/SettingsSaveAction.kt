/*
 * A three-string callback whose behaviour is fixed by the constructor that built it. The first
 * constructor saves an AI token budget for an organization through a profile load. The second
 * submits an SMS gateway operation. Both share saving, message, existing and loading state with
 * the calling screen. The constructors take their parameters in different orders, and only the
 * second guarantees an integer menu state.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

class SettingsSaveAction : (String, String, String) -> Unit {
    /**
     * 0 for the budget constructor and 1 for the SMS constructor; only invoke reads it.
     */
    private val owner: Int
    private val application: M131Application
    private val saving: MutableState<Boolean>
    private val message: MutableState<Any?>
    private val scope: CoroutineScope
    private val existing: MutableState<Any?>
    private val isLoading: MutableState<Any?>
    /**
     * Kept loosely typed so both constructors can store it. The budget path reads it through
     * typed(), and the SMS path casts it to MutableIntState, which only the second constructor
     * supplies.
     */
    private val contextMenuState: MutableState<*>

    constructor(saving: MutableState<Boolean>, scope: CoroutineScope, application: M131Application, message: MutableState<Any?>, existing: MutableState<Any?>, isLoading: MutableState<Any?>, contextMenuState: MutableState<*>) {
        owner = 0
        this.saving = saving
        this.scope = scope
        this.application = application
        this.message = message
        this.existing = existing
        this.isLoading = isLoading
        this.contextMenuState = contextMenuState
    }

    constructor(scope: CoroutineScope, application: M131Application, saving: MutableState<Boolean>, message: MutableState<Any?>, existing: MutableState<Any?>, isLoading: MutableState<Any?>, contextMenuState: MutableIntState) {
        owner = 1
        this.application = application
        this.saving = saving
        this.message = message
        this.scope = scope
        this.existing = existing
        this.isLoading = isLoading
        this.contextMenuState = contextMenuState
    }

    override fun invoke(p1: String, p2: String, p3: String) {
        // Any owner other than 0 takes the SMS path, which hands p1 to p3 to the send coroutine
        // along with the saving and message states.
        when (owner) {
            0 -> {
                saving.value = false
                // Blank limits are sent as null. For example, p2 = "" gives a null
                // daily_token_limit, while p3 = "5000" is sent as the string.
                val body = mapOf(
                    "action" to "budget-save",
                    "organization_id" to p1,
                    "daily_token_limit" to p2.ifBlank { null },
                    "monthly_token_limit" to p3.ifBlank { null }
                )
                AiSettingsScreens.launchProfileLoad(scope, application, message, existing, isLoading, contextMenuState.typed(), "Rozpočet byl uložen.", body)
            }
            else ->
                launchSave(scope, existing, isLoading, message, contextMenuState as MutableIntState, "Operace SMS brány byla přijata.", SendSmsCoroutine(application, p1, p2, p3, saving.typed(), message.typed()))
        }
    }
}
