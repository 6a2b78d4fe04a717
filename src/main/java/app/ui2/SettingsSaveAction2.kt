/*
 * Handles the save for several settings forms, chosen by kind. Each branch casts the argument to
 * the type that form supplies, clears saveState, and passes launchSave the shared saving, error,
 * success and snackbar states plus a success message and a block that performs the write.
 */
package app.ui2

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GrappWriteRequest
import cz.valrator.kontrola.data.SuperuserCreateRequest
import kotlinx.coroutines.CoroutineScope

/** Save callback shared by several settings forms; [kind] selects the form and its success message. */
internal class SettingsSaveAction2(
    private val saveState: MutableState<Any?>,
    private val application: M131Application,
    private val scope: CoroutineScope,
    private val savingFlag: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val successState: MutableState<String?>,
    private val snackbarState: IntState,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * The cast runs before saveState is cleared, so an argument of the wrong type throws
     * ClassCastException with no state changed. Map value types go unchecked at runtime because of
     * erasure.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            // Only this map type admits null values.
            0 -> (arg as Map<String, String?>).let { fields ->
                saveState.value = null
                launchSave(
                    scope,
                    savingFlag,
                    errorState,
                    successState,
                    snackbarState,
                    "Nastavení integrační platformy bylo uloženo.",
                ) { app.ui2.SystemIntegrationUpdate(application, fields)() }
            }
            1 -> (arg as Map<String, String>).let { fields ->
                saveState.value = null
                launchSave(scope, savingFlag, errorState, successState, snackbarState, "Agregátor byl vytvořen.") {
                    app.ui2.SystemAggregatorCreate(application, fields)()
                }
            }
            // This branch and the next receive typed request objects rather than field maps.
            2 -> (arg as GrappWriteRequest).let { request ->
                saveState.value = null
                launchSave(scope, savingFlag, errorState, successState, snackbarState, "GRAPP nastavení bylo uloženo.") {
                    app.ui2.UpdateGrappCoroutine(application, request).invoke()
                }
            }
            3 -> (arg as SuperuserCreateRequest).let { request ->
                saveState.value = null
                launchSave(scope, savingFlag, errorState, successState, snackbarState, "Superadmin byl vytvořen.") {
                    app.ui2.SuperuserCreator(application, request).create()
                }
            }
            else -> (arg as Map<String, String>).let { fields ->
                saveState.value = null
                // Any kind outside 0 to 3 reaches this branch.
                launchSave(scope, savingFlag, errorState, successState, snackbarState, "SMS brána byla uložena.") {
                    app.ui2.SmsSettingsUpdater(application, fields)()
                }
            }
        }
    }
}
