/*
 * Holds a named byte payload with a MIME type, comparing the bytes by content rather than by array
 * reference.
 */
package app.ui2

data class RouteFormValue(
    val name: String,
    val mimeType: String,
    val bytes: kotlin.ByteArray,
) {

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) {
            return true
        }
        val that = other as? RouteFormValue ?: return false
        // Two instances with distinct arrays holding the same bytes are equal.
        if (!this.bytes.contentEquals(that.bytes)) {
            return false
        }
        if (this.name != that.name) {
            return false
        }
        if (this.mimeType != that.mimeType) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combined from the same three fields as equals, multiplying by 31 at each step.
        return ((java.util.Arrays.hashCode(this.bytes) * 31) + name.hashCode()) * 31 + mimeType.hashCode()
    }

    override fun toString(): String {
        return "BankStatementFile(bytes=" + java.util.Arrays.toString(bytes) + ", name=" + name + ", mimeType=" + mimeType + ")"
    }
}
