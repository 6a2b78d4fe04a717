/*
 * One callback type serves several form fields. The kind picks which field of the request copy
 * receives the argument, and the result goes to the state holder. Each call copies the request
 * captured at construction, not any later state.
 */
package app.ui2

import cz.valrator.kontrola.data.PaidMessageRequest

class PaidMessageUpdater(
    private val updater: PaidMessageState,
    private val request: PaidMessageRequest,
    private val kind: Int,
) : Function1<Any?, Any> {

    override fun invoke(p: Any?): Any {
        // Kinds 0 to 5 map to their fields in order; any other kind sets confirmSend.
        when (kind) {
            0 -> updater.setRequestState(request.copy(sendEmail = p as Boolean))
            1 -> updater.setRequestState(request.copy(sendSms = p as Boolean))
            2 -> {
                val text = p as String
                // Text over the limit is dropped and the previous value stays, so a 241-character
                // subject changes nothing.
                if (text.length <= 240) {
                    updater.setRequestState(request.copy(subject = text))
                }
            }
            3 -> {
                val text = p as String
                if (text.length <= 20000) {
                    updater.setRequestState(request.copy(message = text))
                }
            }
            4 -> updater.setRequestState(request.copy(requestToken = p as String))
            5 -> {
                val text = p as String
                if (text.length <= 2000) {
                    updater.setRequestState(request.copy(smsText = text))
                }
            }
            else -> updater.setRequestState(request.copy(confirmSend = p as Boolean))
        }
        return Unit
    }
}
