/*
 * Turns one edited form value into a new AllocationContact: the kind index picks which field the
 * value replaces in a copy, and that copy is passed to onChange.
 */
package app.ui2

internal class RideNoticeOptionsUpdater(
    private val kind: Int,  // 0..8
    private val onChange: (AllocationContact) -> Unit,
    private val options: AllocationContact,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kinds 0 to 3 need a String and kinds 4 and up a Boolean, or the cast throws; 8 and any
        // value outside 0..7 set smsOptIn.
        when (kind) {
            0 -> onChange(options.copy(surname = value as String))
            1 -> onChange(options.copy(email = value as String))
            2 -> onChange(options.copy(phone = value as String))
            3 -> onChange(options.copy(note = value as String))
            4 -> onChange(options.copy(privacy = value as Boolean))
            5 -> onChange(options.copy(cancellation = value as Boolean))
            6 -> onChange(options.copy(terms = value as Boolean))
            7 -> onChange(options.copy(emailOptIn = value as Boolean))
            else -> onChange(options.copy(smsOptIn = value as Boolean))
        }
    }
}
