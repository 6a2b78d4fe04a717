/*
 * Value holder for a named map stop; equality compares all four fields, and hashing combines them
 * with multiplier 31 and counts a null point as 0, so equal stops hash alike.
 */
package app.ui2

class MapStop(val name: String, val point: NativeMapPoint?, val times: String, val branding: List<Any> = emptyList()) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapStop) return false
        return name == other.name && point == other.point && times == other.times && branding == other.branding
    }

    override fun hashCode(): Int =
        ((name.hashCode() * 31 + (point?.hashCode() ?: 0)) * 31 + times.hashCode()) * 31 + branding.hashCode()

    override fun toString(): String = "NativeMapStop(name=$name, point=$point, times=$times, branding=$branding)"
}
