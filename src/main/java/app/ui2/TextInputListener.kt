/*
 * Handles text input by kind: kind 0 stores the subject cut to 240 characters, and any other kind
 * sets the body only while the draft is not submitted.
 */
package app.ui2

internal class TextInputListener(private val kind: Int, private val holder: MessageDraft) : (String) -> Unit {
    override fun invoke(input: String) {
        when (kind) {
            0 -> holder.subject.value = input.take(240)
            else -> if (!holder.isSubmitted()) {
                holder.setBody(input)
            }
        }
    }
}
