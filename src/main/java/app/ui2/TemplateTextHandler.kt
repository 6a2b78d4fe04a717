package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CapacityPolicyValues

/**
 * Change handler of one e-mail template of the capacity policy (OfferSlotSection kind 0): [key] is
 * "release", "restored" or the offer's, [field] 0 its subject and 1 its HTML, written into the
 * policy values held in [state].
 */
class TemplateTextHandler(private val key: String, private val state: MutableState<*>, private val field: Int) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        val target = state as MutableState<CapacityPolicyValues>
        val values = target.value
        target.value = when (key) {
            "release" -> if (field == 0) values.copy(releaseEmailSubject = text) else values.copy(releaseEmailHtml = text)
            "restored" -> if (field == 0) values.copy(restoredEmailSubject = text) else values.copy(restoredEmailHtml = text)
            else -> if (field == 0) values.copy(offerEmailSubject = text) else values.copy(offerEmailHtml = text)
        }
    }
}
