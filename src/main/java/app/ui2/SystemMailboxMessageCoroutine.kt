/*
 * Sends a system mailbox message by casting the loosely typed state holders to the types
 * handleMailboxMessage takes and passing errorState through v0.a0_2.of.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SystemMailboxMessageDto

/**
 * The casts are unchecked, so a state holding another value type fails only when its value is
 * read.
 */
private suspend fun sendSystemMailboxMessage(
    application: M131Application,
    messageState: MutableState<*>,
    busyState: MutableState<*>,
    errorState: MutableIntState,
    dto: SystemMailboxMessageDto
) {
    // Delegates unchanged to handleMailboxMessage (processSystemMailboxMessage); this wrapper adds no handling of its
    // own.
    @Suppress("UNCHECKED_CAST")
    BusyFlagController.handleMailboxMessage(application, messageState as MutableState<Boolean>, busyState as MutableState<Int>, v0.a0_2.of(errorState), dto)
}
