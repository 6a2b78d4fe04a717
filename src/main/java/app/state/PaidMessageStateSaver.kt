/*
 * Flattens a paid-message state into a twelve-slot list and rebuilds it by position, so save and
 * restore must agree on every index; a new field has to be appended to both.
 */
package app.state

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import app.ui2.PaidMessageState

/**
 * Keeps a paid-message draft across configuration changes: the ids, the whole request (its
 * token included, so a resend is not doubled), the status and the draft subject.
 */
class PaidMessageStateSaver : Saver<PaidMessageState, Any> {
    override fun SaverScope.save(value: PaidMessageState): Any {
        val request = value.requestState.value
        // Slots 0–2 hold the organization id, event id and request subject, 3–9 the other request
        // fields, 10 the status and 11 the draft subject.
        return arrayListOf<Any?>(
            value.organizationId, value.eventId, request.subject,
            request.ride, request.sendEmail, request.sendSms, request.message, request.smsText,
            request.confirmSend, request.requestToken, value.status.value, value.draftSubject.value,
        )
    }

    override fun restore(value: Any): PaidMessageState {
        val saved = value as List<*>
        // The subject goes in through the constructor, so the copy below leaves it untouched.
        return PaidMessageState(saved[0] as String, saved[1] as String, saved[2] as String).apply {
            // Request fields not named here keep the fresh state's defaults.
            setRequestState(
                requestState.value.copy(
                    ride = saved[3] as Long?,
                    sendEmail = saved[4] as Boolean,
                    sendSms = saved[5] as Boolean,
                    message = saved[6] as String,
                    smsText = saved[7] as String,
                    confirmSend = saved[8] as Boolean,
                    requestToken = saved[9] as String,
                ),
            )
            setStatus(saved[10] as String)
            draftSubject.value = saved[11] as String
        }
    }
}
