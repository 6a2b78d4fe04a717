/*
 * A value type that pairs a route's id and name with its branding list and an optional colour
 * override. Equality, hashing and text form all cover the four fields.
 */
package app.ui2

import androidx.compose.ui.graphics.Color

internal class NativeMapBrandingGroup(
    val routeId: String,
    val routeName: String,
    val branding: List<NativeMapRouteBrandingDto>,
    val colorOverride: Color?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeMapBrandingGroup) return false
        if (routeId != other.routeId) return false
        if (routeName != other.routeName) return false
        // List equality compares elements in order, so the same branding in a different order is
        // unequal.
        if (branding != other.branding) return false
        if (colorOverride != other.colorOverride) return false

        return true
    }

    override fun hashCode(): Int {
        var h = routeId.hashCode()
        h = 31 * h + routeName.hashCode()
        h = 31 * h + branding.hashCode()
        // A null override adds 0. Each field is folded in declaration order with the multiplier
        // 31, which matches equals.
        h = 31 * h + (colorOverride?.hashCode() ?: 0)
        return h
    }

    override fun toString(): String {
        return "NativeMapBrandingGroup(routeId=$routeId, routeName=$routeName, branding=$branding, colorOverride=$colorOverride)"
    }
}
