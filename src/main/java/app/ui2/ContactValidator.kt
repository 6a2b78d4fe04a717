/*
 * Accepts a contact only when the trimmed name has two or more characters, the email is null or
 * matches, the phone is non-blank and preferPhone is true.
 */
package app.ui2

object ContactValidator {
    val EMAIL_PATTERN = Regex("^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$")
    fun isValidContact(fullName: String, email: String?, phone: String, preferPhone: Boolean): Boolean =
        fullName.trim().length >= 2 &&
            (email == null || EMAIL_PATTERN.matches(email.trim())) &&
            phone.trim().isNotEmpty() && preferPhone
}
