/*
 * Adapts one-argument UI callbacks to four actions, chosen by a kind code fixed at construction.
 * The four public constructors take the same types in different orders, and that order alone
 * selects kind 0 to 3 for the private constructor. When invoked, the argument is cast to the type
 * its kind expects. It is then handed, with the captured application and states, to a saver,
 * loader or unblock task that runs in the captured CoroutineScope.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto
import cz.valrator.kontrola.data.SystemIntegrationClientDto
import cz.valrator.kontrola.data.UserSafetyBlockedUserDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.AdPreviewKt.launchUpdates

/**
 * Single-argument callback shared by several screens; [kind] selects which action runs.
 */
class ProfileSaveLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val scope: CoroutineScope,
    @JvmField val application: M131Application,
    @JvmField val valueState: MutableState<Any?>,
    @JvmField val loadingState: MutableState<Any?>,
    @JvmField val resultState: MutableState<Any?>,
    @JvmField val extraState: MutableState<Any?>,
) : (Any?) -> Unit {

    /**
     * Scope first, then application, selects kind 1; reordering these parameters would collide
     * with another overload or change which action runs.
     */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        valueState: MutableState<Any?>,
        loadingState: MutableState<Any?>,
        resultState: MutableState<Any?>,
        extraState: MutableState<Any?>,
    ) : this(1, scope, application, valueState, loadingState, resultState, extraState)

    /**
     * Scope first with application after the two states selects kind 2.
     */
    constructor(
        scope: CoroutineScope,
        valueState: MutableState<Any?>,
        loadingState: MutableState<Any?>,
        application: M131Application,
        resultState: MutableState<Any?>,
        extraState: MutableState<Any?>,
    ) : this(2, scope, application, valueState, loadingState, resultState, extraState)

    /**
     * Application first with scope third selects kind 3, which invoke handles in its else branch:
     * the value is cast to String and a mailbox loader runs under BusyFlagController with an empty
     * string argument.
     */
    constructor(
        application: M131Application,
        valueState: MutableState<Any?>,
        scope: CoroutineScope,
        loadingState: MutableState<Any?>,
        resultState: MutableState<Any?>,
        extraState: MutableState<Any?>,
    ) : this(3, scope, application, valueState, loadingState, resultState, extraState)

    /**
     * Application first with scope fourth selects kind 0.
     */
    constructor(
        application: M131Application,
        valueState: MutableState<Any?>,
        loadingState: MutableState<Any?>,
        scope: CoroutineScope,
        resultState: MutableState<Any?>,
        extraState: MutableState<Any?>,
    ) : this(0, scope, application, valueState, loadingState, resultState, extraState)

    /**
     * The cast for each kind runs before any state changes or call is made, so a value of the
     * wrong type throws ClassCastException with nothing altered.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 does not call the save here; it passes it to launchUpdates as a function
            // reference, together with resultState and extraState.
            0 -> launchUpdates(
                scope,
                resultState,
                extraState,
                NetworkConfigSaver(application, value as OsmNetworkConfigurationDto, valueState.typed(), loadingState.typed())::save,
            )

            1 -> {
                val summary = value as SystemIntegrationClientDto
                // The loader is built and run inside the coroutine, so invoke returns without
                // waiting for it.
                scope.launch { SystemIntegrationClientLoader(application, summary, valueState.typed(), loadingState.typed(), resultState.typed(), extraState.typed()).load() }
            }

            2 -> {
                val blockedUser = value as UserSafetyBlockedUserDto
                // The blocked user's id is stored and loadingState is cleared synchronously before
                // the launch, so these values are in place even before the task starts.
                valueState.value = blockedUser.userId
                loadingState.value = null
                // The task takes the states in a different order from this class and is invoked
                // with the launched coroutine's own scope.
                scope.launch { UnblockUserCoroutine(application, blockedUser, resultState.typed(), extraState.typed(), loadingState.typed(), valueState.typed())(this) }
            }

            else -> BusyFlagController.runWithBusy(scope, loadingState, resultState, extraState, "", SystemMailboxUnmatchedDetailLoader(application, value as String, valueState.typed())::load)
        }
    }
}
