/*
 * Holds an error message, an optional code and a field map, with value equality over all three.
 */
package app.ui2

internal class StationServiceError(
    val message: String,
    val code: String?,
    val fields: Map<String, Any?>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StationServiceError) {
            return false
        }
        if (message != other.message) {
            return false
        }
        if (fields != other.fields) {
            return false
        }
        if (code != other.code) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash is (message*31 + fields)*31 + code, with a null code counting as 0, so equal
        // instances hash alike.
        val result = (message.hashCode() * 31 + fields.hashCode()) * 31
        return result + (code?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "StationServiceError(message=$message, fields=$fields, code=$code)"
    }
}
