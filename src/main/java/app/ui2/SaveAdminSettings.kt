/*
 * Waits 1100 ms, then hands its callback, twelve string states, the application and the
 * organisation to saveSite, with false as the final argument. It holds references rather than
 * copies, so saveSite sees whatever the states contain when the delay ends, not what they held at
 * construction. It must run inside a coroutine.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.delay

/**
 * Passes each held state through to saveSite in the order they are held.
 */
private class SaveAdminSettings(
    private val onSave: (Any?) -> Unit,
        private val branch: MutableState<String>,
        private val primaryState: MutableState<String>,
        private val secondaryState: MutableState<String>,
        private val tertiaryState: MutableState<String>,
        private val quaternaryState: MutableState<String>,
        private val quinaryState: MutableState<String>,
        private val application: M131Application,
        private val organization: OrganizationEntity,
        private val septenaryState: MutableState<String>,
        private val octonaryState: MutableState<String>,
        private val nonaryState: MutableState<String>,
        private val decimalState: MutableState<String>,
        private val duodecimalState: MutableState<String>,
        private val undecimalState: MutableState<String>,
) {
    suspend operator fun invoke() {
                                // delay suspends cancellably, so cancelling the calling coroutine
                                // during these 1100 ms ends the call here and saveSite is never
                                // reached. Once the delay completes, the save proceeds with the
                                // current state values.
                                delay(1100)
                                // saveSite's own order: the callback, six states, the application and
                                // organisation, six states, whether to publish.
                                saveSite(onSave, branch, primaryState, secondaryState, tertiaryState, quaternaryState,
                                    quinaryState, application, organization, septenaryState, octonaryState, nonaryState,
                                    decimalState, duodecimalState, undecimalState, false)
    }
}
