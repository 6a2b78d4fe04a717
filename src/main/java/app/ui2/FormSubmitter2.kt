/*
 * Runs a site save with the captured form states and calls the onSaved callback only when saveSite
 * reports success.
 */
package app.ui2

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity

private class FormSubmitter2(
    private val onSaved: () -> Unit,
    private val messageCallback: Function1<*, *>,
    private val state1: MutableState<*>,
    private val state2: MutableState<*>,
    private val state3: MutableState<*>,
    private val intState1: IntState,
    private val state4: MutableState<*>,
    private val state5: MutableState<*>,
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val state6: MutableState<*>,
    private val intState2: IntState,
    private val state7: MutableState<*>,
    private val state8: MutableState<*>,
    private val state9: MutableState<*>,
    private val state10: MutableState<*>
) {
    suspend fun submit() {
        // Passes every captured value through in constructor order; the final argument is fixed to
        // false, and its meaning is decided inside saveSite.
        val saved = saveSite(
            messageCallback,
            state1,
            state2,
            state3,
            intState1,
            state4,
            state5,
            application,
            organization,
            state6,
            intState2,
            state7,
            state8,
            state9,
            state10,
            false
        )
        // On a false result the method returns without notifying the caller, so onSaved fires once
        // at most per submit.
        if (saved) {
            onSaved()
        }
    }
}
