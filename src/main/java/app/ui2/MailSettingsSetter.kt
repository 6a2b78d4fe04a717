/*
 * Writes a new text value into params under the mail setting key chosen by kind.
 */
package app.ui2

class MailSettingsSetter(
    private val params: ListHolder,
    private val kind: Int,
) : Function1<String, Unit> {
    override operator fun invoke(newValue: String) {
        // Kinds 0 to 7 each map to one key, and every other kind, negatives included, writes
        // imap_folder.
        when (this.kind) {
            0 -> params.put("host", newValue)

            1 -> params.put("username", newValue)

            2 -> params.put("encryption", newValue)

            3 -> params.put("from_email", newValue)

            4 -> params.put("server_email", newValue)

            5 -> params.put("imap_host", newValue)

            6 -> params.put("imap_username", newValue)

            7 -> params.put("imap_encryption", newValue)

            else -> params.put("imap_folder", newValue)
        }
    }
}
